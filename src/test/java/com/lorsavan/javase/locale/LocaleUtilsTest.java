/*
 * Checks that the library's shared locale starts as pt-BR, that switching it to US changes how
 * NumberUtils formats decimals, and that the weekday map holds seven Portuguese names numbered
 * from Sunday as 1.
 */
package com.lorsavan.javase.locale;

import static org.junit.Assert.assertEquals;

import com.lorsavan.javase.number.NumberUtils;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;

public class LocaleUtilsTest {

	@Test
	public void localeDaBiblioteca() {
		assertEquals(new Locale("pt", "BR"), LocaleUtils.BRAZIL);
		assertEquals(LocaleUtils.BRAZIL, LocaleUtils.getLocale());
		assertEquals("1.234,50", NumberUtils.formatarDoubleDuasCasas(1234.5));
		LocaleUtils.setLocale(Locale.US);
		try {
			assertEquals(Locale.US, LocaleUtils.getLocale());
			assertEquals("1,234.50", NumberUtils.formatarDoubleDuasCasas(1234.5));
		} finally {
			LocaleUtils.setLocale(LocaleUtils.BRAZIL);
		}
	}

	@Test
	public void diasDaSemanaPorNome() throws Exception {
		Map<String, Byte> dias = LocaleUtils.getDiasDaSemana();
		assertEquals(7, dias.size());
		assertEquals(Byte.valueOf((byte) 1), dias.get("domingo"));
		assertEquals(Byte.valueOf((byte) 2), dias.get("segunda"));
		assertEquals(Byte.valueOf((byte) 7), dias.get("sábado"));
	}
}
