package com.lorsavan.javase.cast;

import com.lorsavan.javase.comparator.ComparatorUtils;
import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.locale.LocaleUtils;
import com.lorsavan.javase.number.NumberUtils;
import com.lorsavan.javase.string.StringUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

/**
 * Utilitario converção de tipos.
 */
public class CastUtils {
    /**
     * Converter o objeto para um determinado tipo.
     * Ex: CastUtils.toTipo(Long.class,"1");
     * @param tipo
     * @param objeto valor do objeto
     * @return objeto correspondente ao tipo.
     * @throws Exception
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
	public static Object toTipo(Class tipo, Object objeto) throws Exception{
    	return toTipo(tipo.getName(),objeto);
    }
    
    /**
     * Converter o objeto para um determinado tipo.
     * @see toTipo(Class tipo, Object objeto)
     * @param nomeClasseTipo
     * @param objeto
     * @return objeto convertido ou null se o tipo nao for suportado
     * @throws Exception
     */
    public static Object toTipo(String nomeClasseTipo, Object objeto) throws Exception{
    	// A null input stays null for every target type, before any type check.
    	if(objeto==null) {
    		return null;
    	}
    	// The check is an exact class-name match, so a subclass or a different Number type goes on
    	// to the conversion branches below.
    	if(nomeClasseTipo.equals(objeto.getClass().getName())){
    		return objeto;
    	}
		if(nomeClasseTipo.equals(Number.class.getName())){        		
    		return toNumber(objeto);
    	}else if(nomeClasseTipo.equals(Long.class.getName())){        		
    		return toLong(objeto);
    	}else if(nomeClasseTipo.equals(Double.class.getName())){        		
    		return toDouble(objeto);
    	}else if(nomeClasseTipo.equals(Date.class.getName())){        		
    		return toDate(objeto);
    	}else if(nomeClasseTipo.equals(Short.class.getName())){        		
    		return toShort(objeto);
    	}else if(nomeClasseTipo.equals(Integer.class.getName())){    
    		return toInteger(objeto);
    	}else if(nomeClasseTipo.equals(String.class.getName())){    
    		return toString(objeto);
    	}else if(nomeClasseTipo.equals(Long[].class.getName())){    
    		return toLongArray(objeto);
    	}else if(nomeClasseTipo.equals(String[].class.getName())){    
    		return toStringArray(objeto);
    	}else if(nomeClasseTipo.equals(Integer[].class.getName())){    
    		return toIntegerArray(objeto);
    	}
		// Target types not listed above give null instead of an error.
		return null;
    }
    
    /**
     * Pegar o valor {@link Long} de um objeto.
     * @param objeto valor do objeto
     * @return valor
     */
    public static Long toLong(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	if(objeto instanceof Long){
    		return (Long) objeto;
    	}
    	if(objeto instanceof Number){
    		// Fractional parts are truncated and out-of-range values wrap, as longValue does.
    		return ((Number) objeto).longValue();
    	}
    	// String and other non-Number input is trimmed and then parsed. Non-numeric text throws
    	// NumberFormatException.
    	Long retorno = new Long(objeto.toString().trim());
    	return retorno;
    }
    
    public static Long toLongZeroSeNull(Object objeto){
    	Long retorno = toLong(objeto);
    	if(retorno==null){
    		return NumberUtils.ZERO_LONG;
    	}
    	return retorno;
    }
    
	public static Integer toIntegerZeroSeNull(Object objeto){
		Integer retorno = toInteger(objeto);
		if(retorno==null){
			return NumberUtils.ZERO;
		}
		return retorno;
	}
	
	public static Integer toIntegerZeroSeEmpty(Object objeto){
		// This depends on StringUtils.isEmpty. Any input it does not treat as empty goes to
		// toInteger, which still returns null for blank text.
		if(StringUtils.isEmpty(objeto)) { 
    		return NumberUtils.ZERO;
		}
		return toInteger(objeto);
	}
	
	public static Integer toIntegerNullSeEmpty(Object objeto){
		if(StringUtils.isEmpty(objeto)) { 
    		return null;
		}
		return toInteger(objeto);
	}

    /**
     * Pegar o valor {@link Integer} de um objeto.
     * @param objeto valor do objeto
     * @return valor
     */
    public static Integer toInteger(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	if(objeto instanceof Integer){
    		return (Integer) objeto;
    	}
    	
    	if(objeto instanceof Number){
    		// Narrowing through intValue truncates decimals and silently wraps values outside the
    		// int range.
    		return ((Number) objeto).intValue();
    	}
    	
    	Integer retorno = new Integer(objeto.toString().trim());
    	
    	return retorno;
    }
    
    /**
     * Pegar o valor {@link Short} de um objeto.
     * @param objeto valor do objeto
     * @return valor
     */
    public static Short toShort(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	if(objeto instanceof Short){
    		return (Short) objeto;
    	}
    	
    	// Every non-Short input, numbers included, is parsed from its text, so an Integer 5 works
    	// but a Double 5.0 throws.
    	Short retorno = new Short(objeto.toString().trim());
    	
    	return retorno;
    }
    
	public static Short toShortZeroSeNull(Object objeto){
		Short retorno = toShort(objeto);
		if(retorno==null){
			return NumberUtils.ZERO_SHORT;
		}
		return retorno;
	}
    
    /**
     * Pegar o valor {@link Byte} de um objeto.
     * @param objeto valor do objeto
     * @return valor
     */
    public static Byte toByte(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	if(objeto instanceof Byte){
    		return (Byte) objeto;
    	}
    	
    	// As in toShort, all non-Byte input is parsed from text. Values outside -128..127 throw.
    	Byte retorno = new Byte(objeto.toString().trim());
    	
    	return retorno;
    }
    
    
	public static Double toDoubleZeroSeNull(Object objeto){
		Double retorno = toDouble(objeto);
		if(retorno==null){
			return NumberUtils.ZERO_DOUBLE;
		}
		return retorno;
	}
    
    /**
     * Pegar o valor {@link Double} de um objeto.
     * @param objeto valor do objeto
     * @return valor
     */
    public static Double toDouble(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	if(objeto instanceof Double){
    		return (Double) objeto;
    	}
    	
    	if(objeto instanceof String) {
    		 // Strings are read through a Scanner with the configured locale, so the decimal and
    		 // grouping separators follow that locale rather than Double.valueOf's fixed dot. Only
    		 // the first token is read, and trailing text is ignored.
    		 Scanner scanner = new Scanner(objeto.toString());
    		 scanner.useLocale(LocaleUtils.getLocale());
    		 try {
    			 return scanner.nextDouble();
    		 }finally {
    			 try {
    				 scanner.close();
    			 }catch(Exception e){
    				 
    			 }
    		 }
    	}
    
    	// Any Number other than Double, and any other object, is parsed from its toString with the
    	// dot as decimal separator.
    	return Double.valueOf(objeto.toString());
    }
    
    /**
     * Pegar o valor {@link Double} de um objeto.
     * @param objeto valor do objeto
     * @return valor
     */
    public static Double toDoublePointAsDecimal(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	if(objeto instanceof Double){
    		return (Double) objeto;
    	}
    	
    	return Double.valueOf(objeto.toString());
    }
    
    /**
     * Pegar o valor {@link Double} de uma String sem separador decimal,
     * inserindo o ponto antes das ultimas casas decimais.
     * @param valor valor sem separador decimal
     * @param casasDecimais quantidade de casas decimais
     * @return valor
     */
    public static Double toDouble(String valor,Integer casasDecimais){
    	if(StringUtils.isNuloOuBranco(valor)){
    		return null;
    	}
    	
    	// casasDecimais must be between 0 and the string length, otherwise substring throws.
    	// Example: "12345" with 2 becomes "123" + "." + "45" = 123.45.
    	String retorno = valor.substring(0, valor.length()-casasDecimais);
    	retorno+="."+valor.substring(valor.length()-casasDecimais);
    	
    	return new Double(retorno);
    }
    
    public static Float toFloat(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	if(objeto instanceof Float){
    		return (Float) objeto;
    	}
    	
    	if(objeto instanceof String) {
   		 Scanner scanner = new Scanner(objeto.toString());
   		 scanner.useLocale(LocaleUtils.getLocale());
   		 try {
   			 return scanner.nextFloat();
   		 }finally {
   			 try {
   				 scanner.close();
   			 }catch(Exception e){
   				 
   			 }
   		 }
	   	}
    	
    	return Float.valueOf(objeto.toString());
    }
    
    /**
     * Chama o metodo toString do objeto.
     * @param objeto
     * @return valor em String
     */
    public static String toString(Object objeto){
    	if(objeto==null){
    		return null;
    	}
    	return objeto.toString();
    }
    
    /**
     * Chama o metodo toString do objeto.
     * @param objeto
     * @return valor em String
     */
    public static String toStringBrancoSeNull(Object objeto){
    	if(objeto==null){
    		return "";
    	}
    	return objeto.toString();
    }
    
    /**
     * Converter para {@link Boolean}, retornando TRUE se nulo ou branco.
     * @see toBoolean
     * @param objeto
     * @return
     */
    public static Boolean toBooleanTrueIfNull(Object objeto){
    	return toBoolean(objeto,Boolean.TRUE);
    }
    
    /**
     * Converter para {@link Boolean}, retornando FALSE se nulo ou branco.
     * @see toBoolean
     * @param objeto
     * @return
     */
    public static Boolean toBooleanFalseIfNull(Object objeto){
    	return toBoolean(objeto,Boolean.FALSE);
    }
    
    /**
     * Converter para {@link Boolean}.
     * @param objeto
     * @return
     */
    public static Boolean toBoolean(Object objeto){
    	return toBoolean(objeto,null);
    }
    
    /**
     * Converter para {@link Boolean}.
     * @param objeto
     * @return
     */
    public static Boolean toBoolean(Object objeto,Boolean ifNull){
    	// Null and blank input both return the caller's default, which may itself be null.
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return ifNull;
    	}
    	if(objeto instanceof Boolean){
    		return (Boolean) objeto;
    	}
    	
    	// Only "S", "true", "sim" and "1" (case-insensitive) give TRUE. Any other non-blank value
    	// gives FALSE, never the ifNull default.
    	if(objeto.toString().equalsIgnoreCase("S") || 
        		objeto.toString().equalsIgnoreCase(Boolean.TRUE.toString()) || 
        		objeto.toString().equalsIgnoreCase("sim") || 
        		objeto.toString().equalsIgnoreCase("1") ){
        		return Boolean.TRUE;
        }
    	
    	return Boolean.FALSE;
    }
    
    /**
     * Converter para {@link Date}, relancando excecoes como {@link RuntimeException}.
     * @param objeto
     */
    public static Date toDateSemExcecao(Object objeto) {
    	try {
    		return toDate(objeto);
    	}catch(Exception e) {
    		// Wrapping keeps the original exception as the cause, so callers need not declare
    		// Exception.
    		throw new RuntimeException(e);
    	}
    }
    
    /**
     * Regra para conversao
     * 
     *
	 * @param objeto the object
	 * @return the nullable date
	 * @throws Exception the exception
     */
    public static Date toDate(Object objeto) throws Exception{
    	if(objeto==null){
    		return null;
    	}
    	if( objeto!=null && objeto instanceof Date){
    		return (Date)objeto;
    	}
    	
    	// This runs after the Date check so that a Date is never treated as text.
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	
    	Date data = DateUtils.retornarData(objeto.toString());
    	
		// Parsed dates earlier than the system minimum are rejected with a checked exception
		// instead of being returned.
		if(ComparatorUtils.isMenor(data,DateUtils.MENOR_DATA_ACEITA_SISTEMA)){
			throw new Exception("Menor data suportada "+DateUtils.MENOR_DATA_ACEITA_SISTEMA);
		}
		return data;
    }
    
    /**
     * Convert to {@link Long} array para um objeto<p>
     *
     * @param objeto valor do objeto
     * @return valor convertido para {@link Long}
     */
    public static Long[] toLongArray(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	
    	try {
    		Long[] retorno;
    		if(objeto instanceof Long[]) {
				return (Long[])objeto;
			}
	    	
	    	if(objeto instanceof Object[]) { 
				Object[] objetoArray = (Object[])objeto;
				Long[] retornoArray = new Long[objetoArray.length];
				for(int i=0; i<objetoArray.length; i++){
					retornoArray[i] = toLong(objetoArray[i]);
	    		}
				return retornoArray;
			}
	    	
	    	if(objeto instanceof Collection) { 
				Collection<?> collection = (Collection<?>)objeto;
				retorno = new Long[collection.size()];
				int i=0;
				for(Object obj : collection){
					retorno[i++] = toLong(obj);
	    		}
				return retorno;
			}
	    	
	    	retorno = new Long[]{new Long(objeto.toString())};
	    	
	    	return retorno;
		}catch(Exception e) {
			// The fallback converts the whole object's toString as one Long, so a malformed
			// element in an array or collection ends as a NumberFormatException from this line
			// rather than a partial result.
			return new Long[]{new Long(objeto.toString())};
		}    	
    }
    
    /**
     * Convert to {@link Number} array para um objeto<p>
     * O tipo pode ser {@link Long} ou {@link Integer} ou outro menos preciso.
     * @param objeto valor do objeto
     * @return valor convertido para {@link Number}
     */
    public static Number[] toNumberArray(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	
    	try {
    		
    		// A Number[] is returned as it is; any other Object[] is copied element by element
    		// below.
    		if(objeto instanceof Number[]) {
    			return (Number[])objeto;
    		}
    		
	    	if(objeto instanceof Object[]){	    	
	    		Object[] objetoArray = (Object[])objeto;
	    		Number[] retornoArray = new Number[objetoArray.length];
	    		for(int i=0; i<objetoArray.length; i++){
	    			retornoArray[i] = toNumber(objetoArray[i]);
	    		}
	    		return retornoArray;
	    	}

	    	if(objeto instanceof List){	    	
	    		Number[] retorno = new Number[((List<?>)objeto).size()];
	    		for(int i=0; i<((List<?>)objeto).size(); i++){
	    			retorno[i] = toNumber(((List<?>)objeto).get(i));
	    		}
	    		return retorno;
	    	}
	    	
	    	Number[] retorno = new Number[]{toNumber(objeto)};
	    	
	    	return retorno;
		}catch(Exception e) {
			return new Number[]{toNumber(objeto)};
		}
    }
    
    /**
     * Convert to {@link Integer} array para um objeto<p>
     *
     * @param objeto valor do objeto
     * @return valor convertido para {@link Integer}
     */
    public static Integer[] toIntegerArray(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	
    	try {
    		Integer[] retorno;
    		if(objeto instanceof Integer[]) {
				return (Integer[])objeto;
			}
	    	
	    	if(objeto instanceof Object[]) { 
				Object[] objetoArray = (Object[])objeto;
				Integer[] retornoArray = new Integer[objetoArray.length];
				for(int i=0; i<objetoArray.length; i++){
					retornoArray[i] = toInteger(objetoArray[i]);
	    		}
				return retornoArray;
			}

	    	if(objeto instanceof Collection) { 
				Collection<?> collection = (Collection<?>)objeto;
				retorno = new Integer[collection.size()];
				int i=0;
				for(Object obj : collection){
					retorno[i++] = toInteger(obj);
	    		}
				return retorno;
			}
	    	
	    	retorno = new Integer[]{new Integer(objeto.toString())};
	    	
	    	return retorno;
		}catch(Exception e) {
			return new Integer[]{new Integer(objeto.toString())};
		}
    }
    
    /**
     * Convert to {@link String} array para um objeto<p>
     *
     * @param objeto valor do objeto
     * @return valor convertido para {@link String}
     */
    public static String[] toStringArray(Object objeto){
    	if(StringUtils.isNuloOuBranco(objeto)){
    		return null;
    	}
    	
    	try {
    		String[] retorno;
    		if(objeto instanceof String[]) {
				return (String[])objeto;
			}
	    	
	    	if(objeto instanceof Object[]) { 
				Object[] objetoArray = (Object[])objeto;
				String[] retornoArray = new String[objetoArray.length];
				for(int i=0; i<objetoArray.length; i++){
					retornoArray[i] = toString(objetoArray[i]);
	    		}
				return retornoArray;
			}

	    	if(objeto instanceof List) { 	    	
	    		retorno = new String[((List<?>)objeto).size()];
	    		for(int i=0; i<((List<?>)objeto).size(); i++){
	    			retorno[i] = toString(((List<?>)objeto).get(i));
	    		}
				return retorno;
			}

			retorno = new String[]{new String(objeto.toString())};

	    	return retorno;
		}catch(Exception e) {
			return new String[]{new String(objeto.toString())};
		}
    }

    /**
     * Método para converter um objeto para Number (como {@link Long}).
     * @param valor
     * @return
     */
    public static Number toNumber(Object valor){
        if(StringUtils.isNuloOuBranco(valor)) {
            return null;
        }
        // The result is always a Long. A decimal string such as "1.5" throws
        // NumberFormatException, and a Double input is parsed from its text, so 2.0 also fails.
        return new Long(valor.toString());
    }
    
    /**
     * Metodo para get do nao nulo.
     */
    public static <T> T getNotNull(T object1,T object2){
    	if(object1!=null) {
    		return object1;
    	}else {
    		return object2;
    	}
    }
    
    //Métodos para conversão de zero se null.
	public static Double toZeroSeNullDouble(Double valor){
		// This is called with a Double, so the check is only true for null here.
		if(StringUtils.isNuloOuBranco(valor)){
			return NumberUtils.ZERO_DOUBLE;
		}
		return valor;
	}
		
	//Métodos para conversão de zero se null.
	public static Double toZeroSeNullDouble(Object valor){
		return toZeroSeNullDouble(toDouble(valor));
	}
	
	/**
	 * Método para converção de tipo de {@link TransferMap} 
	 * @param transferMapOriginal
	 * @param indexTipo
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static TransferMap toTransferMap(TransferMap<?,?> transferMapOriginal,Class<?> indexTipo) throws Exception {
		  TransferMap newTransferMap = new TransferMap(transferMapOriginal.size());
		  for(Object objeto : transferMapOriginal.keySet()) {
			 // Keys are converted to the requested type and values are copied as-is. If two keys
			 // convert to the same value, the later one overwrites the earlier, and keys of an
			 // unsupported type become null.
			 newTransferMap.put(toTipo(indexTipo.getName(),objeto), transferMapOriginal.get(objeto));
		  }
		  return newTransferMap;
	}

	/**
	 * Converts the array values to a list
	 * 
	 * @param valors the values
	 * @return the list with the values converted as {@link Number}
	 * @throws Exception the exception
	 */
	public static List<Number> toListNumber(Object[] valors) throws Exception{
		// Null and empty arrays both give null, not an empty list.
		if(StringUtils.isEmpty(valors)){
			return null;
		}
		
		List<Number> retorno = new ArrayList<Number>(valors.length);
		for(Object valor : valors){
			retorno.add(toNumber(valor));
		}
		
		return retorno;
	}
    
}
