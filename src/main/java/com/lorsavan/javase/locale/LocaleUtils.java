/*
 * Builds, once at class load, a map from weekday names in the default locale, minus "-feira", to
 * Calendar day numbers 1 to 7, and holds a settable locale that number formatting reads.
 */
package com.lorsavan.javase.locale;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fornece serviços para trabalhar com {@link java.util.Locale}.
 * 
 */
public class LocaleUtils {
	
	public static Locale BRAZIL = new Locale("pt", "BR");
	private static Locale localePadrao = BRAZIL;
	
	private static Map<String, Byte> DIAS_DA_SEMANA = new HashMap<String, Byte>(7);
	
	static{
		initDiasDaSemana();
	}
	
	@SuppressWarnings("unchecked")
	private static void initDiasDaSemana(){
		Calendar calendar = Calendar.getInstance();
		// Copied into a ConcurrentHashMap so the loop below can add reverse day-number-to-name
		// entries while iterating its keys.
		Map<Object, Object> diasDaSemana = new ConcurrentHashMap<Object, Object>(calendar.getDisplayNames(Calendar.DAY_OF_WEEK,
					Calendar.LONG, getLocale()));
		for(Object key : diasDaSemana.keySet()){ //Tira o "-feira" dos nomes dos dias
			diasDaSemana.put(diasDaSemana.get(key), key.toString().replaceAll("\\-feira", ""));
		}
		
		for(Integer dia = 1;dia <= 7;dia++){
			// Day numbers follow Calendar, Sunday being 1; "segunda-feira", day 2, is stored as
			// "segunda" to 2.
			DIAS_DA_SEMANA.put((diasDaSemana.get(dia)).toString(), dia.byteValue());
			
		}
	}
	
	public static Locale getLocale() {
		return localePadrao;
	}
	
	/**
	 * Changing the locale does not rebuild the weekday map.
	 */
	public static void setLocale(Locale locale) {
		localePadrao = locale;
	}
	
	public static Map<String, Byte> getDiasDaSemana() throws Exception{
		return DIAS_DA_SEMANA;
	}
}
