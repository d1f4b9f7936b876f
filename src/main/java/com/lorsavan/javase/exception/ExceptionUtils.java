package com.lorsavan.javase.exception;

/**
 * Classe que tem como objetivo apresentar utilidades de manuseio de exceções
 * no sistema.
 * 
 */
public class ExceptionUtils {
	
	public static final String MENSAGEM_ALERTA = "warning";
	public static final String MENSAGEM_ERRO = "error";
	public static final String MENSAGEM_SUCESSO = "success";
	
	private static final String PACOTE_BR = "br.";
	
	/**
	 * Retorna a stack trace atual, somente com os pacotes "br.".
	 * 
	 * @return String
	 */
	public static String getStackTraceAtual() {
		return getStackTrace(Thread.currentThread().getStackTrace());
	}
	
	/**
	 * Monta a stack trace de acordo com a informada, somente com os pacotes "br.".
	 * 
	 * @param stackTraceElements
	 * @return String
	 */
	public static String getStackTrace(StackTraceElement[] stackTraceElements) {
		StringBuilder retorno = new StringBuilder();
		for (StackTraceElement stackTraceElement : stackTraceElements) {
			// Only frames whose class name starts with "br." are kept; all others are dropped.
			if (stackTraceElement.getClassName().startsWith(PACOTE_BR)) {
				// Each kept frame ends with CRLF, so an empty result means no frame matched the
				// prefix.
				retorno.append(stackTraceElement.toString()).append("\r\n");
			}
		}
		return retorno.toString();
	}
	
	/**
	 * Executa o lançamento de uma {@link RuntimeException} passando a mensagem
	 * como parâmetro e o {@link Exception} que causou o erro.
	 * 
	 * @param causedBy
	 * @param msg
	 * @throws RuntimeException
	 */
	public static void lancarRuntimeException(Exception causedBy, String msg) throws RuntimeException {
		throw new RuntimeException(msg, causedBy);

	}
	
	/**
	 * Executa o lançamento de uma {@link RuntimeException} passando a mensagem
	 * como parâmetro.
	 * 
	 * @param msg
	 * @throws RuntimeException
	 */
	public static void lancarRuntimeException(String msg) throws RuntimeException {
		throw new RuntimeException(msg);
	}
	
	/**
	 * Lança uma {@link RuntimeException} e fecha a aplicação.
	 * 
	 * @param msg
	 * @throws RuntimeException
	 */
	public static void lancarRuntimeExceptionComExit(String msg) throws RuntimeException {
		try {
			lancarRuntimeException(msg);
		} catch (RuntimeException e) {
			// The exception is shown on the error stream and the application ends with status 1.
			e.printStackTrace();
			System.exit(1);
		}
	}
	
	/**
	 * Retorna as mensagens do throwable e das suas causas.
	 * 
	 * @param e
	 * @param qtRecursao limite da soma de exceções
	 * @return String
	 */
	public static String getCausedByMessages(Throwable e, Integer qtRecursao) {
		if (e == null) {
			return null;
		}
		
		StringBuilder retorno = new StringBuilder();
		retorno.append(e.getMessage());
		
		Throwable causa = e;
		// qtRecursao limits how many causes are appended after the top message; 0 returns only e's
		// own message, and a null qtRecursao throws on unboxing.
		for (int i = 0; i < qtRecursao; i++) {
			// Stops early once the chain ends, so a short cause chain is never padded.
			causa = causa.getCause();
			if (causa == null) {
				break;
			}
			// Messages are joined with "; ", and a null message appears as "null".
			retorno.append("; ").append(causa.getMessage());
		}
		
		return retorno.toString();
	}
	
	/**
	 * Formata um Thread p/ exibição, removendo linhas do tomcat, da JDK e de frameworks.
	 * 
	 * @param thread
	 * @return String
	 */
	public static String formatStackTrace(Thread thread) {
		
		if (thread == null) {
			return null;
		}
		
		StringBuilder retorno = new StringBuilder();
		retorno.append("Thread: ").append(thread.toString()).append("\r\n");
		for (StackTraceElement stackTraceElement : thread.getStackTrace()) {
			String className = stackTraceElement.getClassName();
			
			// Filtering uses substring matching anywhere in the class name, so any class
			// containing one of these fragments is dropped, not only those in the named packages.
			if ((className.indexOf("tomcat") != -1) ||
					(className.indexOf("java.util") != -1) ||
					(className.indexOf("org.apache") != -1) ||
					(className.indexOf("java.lang") != -1) ||
					(className.indexOf("sun.reflect") != -1) ||
					(className.indexOf("javax.servlet") != -1) ||
					(className.indexOf("ContextoFiltro") != -1) ||
					(className.indexOf("org.springframework.webflow") != -1) ||
					(className.indexOf("org.springframework.web") != -1) ||
					(className.indexOf("ognl.") != -1) ||
					(className.indexOf("org.springframework.aop") != -1)
				) {
				continue;
			}
			
			retorno.append(stackTraceElement.toString()).append("\r\n");
		}
		return retorno.toString();
	}
	
}
