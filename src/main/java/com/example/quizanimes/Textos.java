/*
 * Holds one sample question and four answer strings as static fields.
 */
package com.example.quizanimes;

public class Textos {

	static String PERGUNTA = "Qual o verdadeiro nome de goku?";
	static String respostaA = "kakaroto";
	static String respostaB = "sabaroto";
	static String respostaC = "escroto";
	static String respostaD = "Radits";
}
