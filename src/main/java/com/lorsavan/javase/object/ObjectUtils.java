/*
 * Static helpers that test objects for null, blank or zero by their trimmed toString text, convert
 * values to wrapper types leniently (null on failure), add values to lists without duplicates,
 * pull names out of "&{...}" markers in text, and convert between delimited strings and Long or
 * Integer arrays. The emptiness checks build on each other: isVazio sends non-arrays to isZero,
 * which starts from isNuloOuBranco. No state is shared beyond one constant prefix.
 */
package com.lorsavan.javase.object;

import com.lorsavan.javase.cast.CastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

public class ObjectUtils {
	private static final String PREFIXO_EXPRESSAO_OBTER_NOMES_ATRIBUTOS_DE_STRING="&{";

	private ObjectUtils() {
	}

	public static boolean isVazio(Object objeto) {
		// Only Object arrays are judged by length; primitive arrays are not Object[] and fall
		// through to isZero, which reads their toString.
		if (objeto instanceof Object[]) {
			Object[] array = (Object[]) objeto;
			if (array.length == 0) {
				return true;
			}
			return false;
		}
		// For non-arrays, null, blank, "null", "0" and "0.0" all count as empty, so isVazio(0L) is
		// true.
		return isZero(objeto);
	}

	public static boolean isNuloOuBranco(Object objeto) {
		// Whitespace-only text and the literal text "null", with any surrounding spaces, both
		// count as blank.
		if ((objeto == null) || (objeto.toString().trim().equals("")) || (objeto.toString().trim().equals("null"))) {
			return true;
		}

		return false;
	}

	/**
	 * Informar se objeto é nulo, vazio, 0 ou 0.0
	 */
	public static boolean isZero(Object objeto) {
		// Only the exact trimmed texts "0" and "0.0" match; "0.00" or "00" are not zero.
		if ((isNuloOuBranco(objeto)) || (objeto.toString().trim().equals("0"))|| (objeto.toString().trim().equals("0.0")) ) {
			return true;
		}

		return false;
	}

	public static boolean isNumeric(Object objeto) {
		try {
			// Accepts only text that fits in a long with an optional sign; "1.5" or a null
			// argument (its NullPointerException is caught) gives false.
			Long.parseLong(objeto.toString());

			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * Converte um valor em string caso seja nulo. Caso seja nulo ele retornará um valor em branco.
	 */
	public static String converteParaString(Object objeto){
		if(objeto==null){
			return "";
		}
		return objeto.toString();
	}

	public static String concatIfNotNull(String valor, String concat){
		// Because isVazio treats "0" as empty, valor "0" comes back without concat, and null stays
		// null.
		if(!isVazio(valor)){
			return valor+concat;
		}
		return valor;
	}

	public static Object retornaObjetoDaLista(List objetos, int index){
		// Returns null when index is at or past the end, e.g. size 3 with index 3.
		if(objetos.size()>index){
			return objetos.get(index);
		}

		return null;
	}

	public static Long converteParaLong(Object objeto) {
		try {
			// Both null input and unparsable text end in a caught exception and return null.
			return new Long(objeto.toString());
		}
		catch(Exception e) {
			return null;
		}
	}

	public static String converteParaStringNull(Object objeto) {
		try {
			// Null input returns null here, unlike converteParaString, which returns "".
			return new String(objeto.toString());
		}
		catch(Exception e) {
			return null;
		}
	}

	public static Integer converteParaInteger(Object objeto) {
		try {
			return new Integer(objeto.toString());
		}
		catch(Exception e) {
			return null;
		}
	}

	public static Short converteParaShort(Object objeto) {
		try {
			return new Short(objeto.toString());
		}
		catch(Exception e) {
			return null;
		}
	}

	public static Long getAtributoLong(Object atributo, String chave) {
		try {
			// Any failure, such as a missing property, a null bean or a non-Long value raising
			// ClassCastException, yields null.
			return (Long)PropertyUtils.getProperty(atributo, chave);
		}
		catch(Exception e) {
			return null;
		}
	}

	public static void addNaListaSeNaoExiste(List<Object> lista, Object objeto) {
		// Null is never added; duplicates are found by equals through contains, a linear scan per
		// call.
		if ((objeto != null) && (!lista.contains(objeto)))
			lista.add(objeto);
	}

	public static void addNaListaSeNaoExiste(List<Object> lista, Collection lista2) {
		if ((lista2 == null) || (lista2.isEmpty())) {
			return;
		}

		for (Object objeto : lista2)
			addNaListaSeNaoExiste(lista, objeto);
	}

	public static void addNaListaSeNaoExiste(List<Object> lista, Collection lista2, String nomeAtributo)
  {
	    if ((lista2 == null) || (lista2.isEmpty())) {
	      return;
	    }

	    for (Object objeto : lista2)
	    	try{
	    		// Each element's named property is added if non-null and absent; a failure on one
	    		// element is printed and the loop goes on to the next.
	    		Object atributo = PropertyUtils.getSimpleProperty(objeto, nomeAtributo);
	    		addNaListaSeNaoExiste(lista, atributo);
	    	}
    		catch(Exception e){
    			e.printStackTrace();  //TODO: ajustar para tratamento apropriado.
    		}
  }

  /**
   * Collects the text between each "&{" and the next "}", e.g. "a &{x} b &{y}" gives [x, y]; it
   * stops at the first prefix with no closing brace.
   */
  public static List<String> obterNomesAtributosDeString(String descricao)
  {
    List retorno = new ArrayList();
    int index = 0;

    while (index < descricao.length()) {
      int inicioNomeAtributo = descricao.indexOf(PREFIXO_EXPRESSAO_OBTER_NOMES_ATRIBUTOS_DE_STRING, index);
      if (inicioNomeAtributo < 0) {
        break;
      }
      inicioNomeAtributo += PREFIXO_EXPRESSAO_OBTER_NOMES_ATRIBUTOS_DE_STRING.length();
      int fimNomeAtributo = descricao.indexOf("}", inicioNomeAtributo);
      if (fimNomeAtributo < 0) {
        break;
      }
      retorno.add(descricao.substring(inicioNomeAtributo, fimNomeAtributo));
      // Restarting the search at the closing brace skips past the name just taken.
      index = fimNomeAtributo;
    }
    return retorno;
  }

  public static Long[] criarArrayDeChave(List<Map<String,Object>> lstDados,String nmAtributo) throws Exception{
    Long[] chaves = new Long[lstDados.size()];
    for(int i = 0; i < lstDados.size(); i++){
    	// Position i of the result matches position i of the list; a missing key hands null to
    	// CastUtils.toLong.
    	chaves[i] = CastUtils.toLong(lstDados.get(i).get(nmAtributo));
    }
    return chaves;
  }

  public static Long[] obterLongArr(String arrayLong) {

		Long[] arLong = null;

		// Null or empty input returns null rather than an empty array; bad parts throw
		// NumberFormatException, e.g. "1, 2" fails on " 2".
		if(arrayLong != null && !arrayLong.equals("")) {

			String[] arStr = arrayLong.split(",");

			arLong = new Long[arStr.length]; // cria o array de chaves.

			for(int i=0; i < arStr.length; i++) {
				arLong[i] = Long.parseLong(arStr[i]);
			}
		}

		return arLong;
	}


 public static Long[] obterLongArr(String arrayLong, String separador) {

		Long[] arLong = null;

		if(arrayLong != null && !arrayLong.equals("")) {

			// separador is a regular expression for split, so "." or "|" must be escaped to be
			// taken literally.
			String[] arStr = arrayLong.split(separador);

			arLong = new Long[arStr.length]; // cria o array de chaves.

			for(int i=0; i < arStr.length; i++) {
				arLong[i] = Long.parseLong(arStr[i]);
			}
		}

		return arLong;
	}

  public static Integer[] obterIntegerArr(String arrayInteger) {

		Integer[] arInteger = null;

		if(arrayInteger != null && !arrayInteger.equals("")) {

			String[] arStr = arrayInteger.split(",");

			arInteger = new Integer[arStr.length]; // cria o array de chaves.

			for(int i=0; i < arStr.length; i++) {
				arInteger[i] = Integer.parseInt(arStr[i]);
			}
		}

		return arInteger;
	}

  public static Integer[] obterIntegerArr(String arrayInteger, String separador) {

		Integer[] arInteger = null;

		// Same rules as the Long version: null for null or empty input, and separador is a regular
		// expression.
		if(arrayInteger != null && !arrayInteger.equals("")) {

			String[] arStr = arrayInteger.split(separador);

			arInteger = new Integer[arStr.length]; // cria o array de chaves.

			for(int i=0; i < arStr.length; i++) {
				arInteger[i] = Integer.parseInt(arStr[i]);
			}
		}

		return arInteger;
	}

	public static String obterStrLongArray(Long[] longArray) {
		String retorno = "";

		// Joins with bare commas and writes null elements as "null", e.g. {1, 2} becomes "1,2".
		for ( int i = 0; i < longArray.length; i++ ) {
			if ( i != 0 )
				retorno += ",";

			retorno += longArray[i];
		}

		return retorno;
	}

	public static String obterStrIntegerArray(Integer[] integerArray) {
		String retorno = "";

		for ( int i = 0; i < integerArray.length; i++ ) {
			if ( i != 0 )
				retorno += ",";

			retorno += integerArray[i];
		}

		return retorno;
	}

	/**
	 * Retorna o primeiro valor não-nulo da lista de objetos ou null caso todos sejam objetos nulos.
	 * @param objects a lista de objetos de tipo T
	 * @return the first non-null argument, or {@code null} if all
   * arguments are null
	 */
	public static <T> T firstNonNull(T... objects){
		// A null varargs array, as well as all-null arguments, gives null.
		if(objects != null){
			for(T object : objects){
				if(object != null){
					return object;
				}
			}
		}
		return null;
	}

	public static String toString(Object[] array, String separador){
		if (array == null) {
	        return "";
	    }
	    // iMax of -1 means the array is empty.
	    int iMax = array.length - 1;
	    if (iMax == -1) {
	        return "";
	    }
	    StringBuilder sb = new StringBuilder();
	    // The loop ends only through the return at the last element, so separador appears only
	    // between elements.
	    for (int i = 0; ; i++) {
	        sb.append(String.valueOf(array[i]));
	        if (i == iMax) {
	            return sb.toString();
	        }
	        sb.append(separador);
	    }
	}
	
	public static String toString(Object[]... objetos){
		if ((objetos == null)) {
	        return "";
	    }
	    StringBuilder sb = new StringBuilder();
	    boolean separar = false;
	    
	    for (Object[] array : objetos) {
			// Null or empty arrays are skipped, and separar is set only after the first non-empty
			// one, so the output never starts with or doubles ", ".
			if((array!=null) && (array.length != 0)){
				if(separar){
					sb.append(", ");
				}else{
					separar = true;
				}
				sb.append(toString(array, ", "));
				
			}
		
	    }
	    
	    return sb.toString();
	 }

}
