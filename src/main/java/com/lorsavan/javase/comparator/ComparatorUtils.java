package com.lorsavan.javase.comparator;

import com.lorsavan.javase.date.DateUtils;

/**
 * <p>
 * Defini uma Utils de comparações.
 * </p>
 * 
 */
public class ComparatorUtils {
	
	/**
	 * These values are matched against comparison results in compare and must stay +1, -1 and 0.
	 */
	private static Integer MAIOR = +1;
	private static Integer MENOR = -1;
	private static Integer IGUAL = 0;
	
	/**
	 * Verifica se o objeto informado é maior que o objeto para comparação informado. <br/>
	 * <br/>
	 * 
	 * @param objetoMaior
	 * @param objeto
	 * @return Boolean
	 */
	public static Boolean isMaior(Object objetoMaior, Object objeto) {
		return compare(objetoMaior, objeto, MAIOR);
	}

	/**
	 * Verifica se o objeto informado é menor que o objeto para comparação informado. <br/>
	 * <br/>
	 * 
	 * @param objetoMenor
	 * @param objeto
	 * @return Boolean
	 * @throws Exception
	 */
	public static Boolean isMenor(Object objetoMenor, Object objeto) throws Exception {
		return compare(objetoMenor, objeto, MENOR);
	}

	/**
	 * Verifica se o objeto informado é igual ao objeto para comparação informado. <br/>
	 * <br/>
	 * 
	 * @param objeto
	 * @param objetoIgual
	 * @return Boolean
	 */
	public static Boolean isIgual(Object objeto, Object objetoIgual) {
		// Argument order is swapped for the inner call; equality is symmetric, so the result is
		// unaffected.
		return compare(objetoIgual, objeto, IGUAL);
	}

	/**
	 * Verifica se o objeto informado é maior ou igual ao objeto para comparação informado. <br/>
	 * <br/>
	 * 
	 * @param objetoMaiorOuIgual
	 * @param objeto
	 * @return Boolean
	 * @throws Exception
	 */
	public static Boolean isMaiorOuIgual(Object objetoMaiorOuIgual, Object objeto) throws Exception {
		return compare(objetoMaiorOuIgual, objeto, MAIOR, IGUAL);
	}

	/**
	 * Verifica se o objeto informado é menor ou igual ao objeto para comparação informado. <br/>
	 * <br/>
	 * 
	 * @param objetoMenorOuIgual
	 * @param objeto
	 * @return Boolean
	 */
	public static Boolean isMenorOuIgual(Object objetoMenorOuIgual, Object objeto) {
		return compare(objetoMenorOuIgual, objeto, MENOR, IGUAL);
	}

	/**
	 * Informa se um valor está entre dois outros valores (objetos). <br/>
	 * <br/>
	 * Compara maior ou igual que o início, e menor ou igual que o fim.
	 * 
	 * @param objetoInicio
	 * @param objetoFim
	 * @param objetoEntre
	 * @return Boolean
	 * @throws Exception
	 */
	public static Boolean isEntre(Object objetoInicio, Object objetoFim, Object objetoEntre) throws Exception {
		return isEntre(objetoInicio, objetoFim, objetoEntre, true);
	}

	/**
	 * Informa se um valor está entre dois outros valores (objetos), podendo ser inclusiva. <br/>
	 * <br/>
	 * Se inclusiva, compara maior ou igual que o início, e menor ou igual que o fim;
	 * caso contrário, compara maior que o início e menor que o fim.
	 * 
	 * @param objetoInicio
	 * @param objetoFim
	 * @param objetoEntre
	 * @param flInclusive
	 * @return Boolean
	 * @throws Exception
	 */
	public static Boolean isEntre(Object objetoInicio, Object objetoFim, Object objetoEntre, boolean flInclusive)
			throws Exception {
		if (flInclusive) {
			if (isMaiorOuIgual(objetoEntre, objetoInicio) && isMenorOuIgual(objetoEntre, objetoFim)) {
				return true;
			}
			return false;
		}

		// Exclusive bounds: a value equal to either end returns false.
		if (isMaior(objetoEntre, objetoInicio) && isMenor(objetoEntre, objetoFim)) {
			return true;
		}
		return false;
	}

	/**
	 * Verifica se o início do período 2 está dentro do período 1 ou o contrário. <br/>
	 * <br/>
	 * 
	 * @param objInicio1
	 * @param objFim1
	 * @param objInicio2
	 * @param objFim2
	 * @return Boolean
	 * @throws Exception
	 */
	public static Boolean isPeriodoComum(Object objInicio1, Object objFim1, Object objInicio2, Object objFim2)
			throws Exception {
		// The two periods overlap when either start falls inside the other period, inclusive at
		// both ends; touching periods such as 1..5 and 5..9 count as common.
		if (isEntre(objInicio1, objFim1, objInicio2) || isEntre(objInicio2, objFim2, objInicio1)) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	/**
	 * Compara dois objetos usando o tipo indicado. <br/>
	 * <br/>
	 * 
	 * @param objeto1
	 * @param objeto2
	 * @param tipo
	 * @return Boolean
	 */
	private static Boolean compare(Object objeto1, Object objeto2, Integer tipo) {
		return compare(objeto1, objeto2, tipo, tipo);
	}

	/**
	 * Compara dois objetos usando os tipos indicados. <br/>
	 * <br/>
	 * 
	 * @param objeto1
	 * @param objeto2
	 * @param tipo1
	 * @param tipo2
	 * @return Boolean
	 */
	private static Boolean compare(Object objeto1, Object objeto2, Integer tipo1, Integer tipo2) {

		// Se os objetos forem String, altera para lower case
		if (objeto1 instanceof String) {
			// Lower-casing makes String comparison case-insensitive, so isIgual("A", "a") is true.
			objeto1 = ((String) objeto1).toLowerCase();
		}
		if (objeto2 instanceof String) {
			objeto2 = ((String) objeto2).toLowerCase();
		}

		// Two nulls are equal, so only comparisons that accept equality succeed; one null against
		// a value is always false.
		if (objeto1 == null && objeto2 == null) {
			if (tipo1.equals(IGUAL) || tipo2.equals(IGUAL)) {
				return Boolean.TRUE;
			}
		} else if (objeto1 != null && objeto2 != null) {
			// Both values must be mutually comparable by natural order; mixing types such as
			// Integer and String fails here at runtime.
			Integer resultado = org.apache.commons.collections.ComparatorUtils.naturalComparator().compare(objeto1, objeto2);

			// Resultados fora de -1..1 (ex.: String) são tratados como menor/maior
			if (resultado < -1) {
				if (tipo1.equals(MENOR) || tipo2.equals(MENOR)) {
					return Boolean.TRUE;
				}
				return Boolean.FALSE;
			}

			if (resultado > 1) {
				if (tipo1.equals(MAIOR) || tipo2.equals(MAIOR)) {
					return Boolean.TRUE;
				}
				return Boolean.FALSE;
			}

			// Here the result is exactly -1, 0 or 1 and is matched directly against the requested
			// types, so tipo values must stay +1, -1 and 0.
			if (resultado.equals(tipo1) || resultado.equals(tipo2)) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}

		return Boolean.FALSE;
	}
	
	public static void main(String[] args) {
		try {
			Object v1 = "10";
			Object v2 = "90";
			
			System.out.println("V1: " + v1 + " - V2: " + v2);
			System.out.println("isIgual: isIgual(10, 10): " + isIgual(10, 10));
			System.out.println("isMaior: isMaior(15.3, 15.2): " + isMaior(15.3, 15.2));
			System.out.println("isMenor: 10/09/2008, 11/09/2008: " + isMenor(DateUtils.retornarData("10/09/2008"), DateUtils.retornarData("11/09/2008")));
			System.out.println("isMaiorOuIgual: isMaiorOuIgual('AD', 'AC'): " + isMaiorOuIgual("AD", "AC"));
			System.out.println("isMenorOuIgual: isMenorOuIgual('A', 'B'): " + isMenorOuIgual("A", "B"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
