/*
 * Tests the exception helpers: filtered stack-trace text, wrapping messages and causes in
 * RuntimeException, joining messages along a cause chain, and the argument guards in Assert. The
 * exit helper cannot be tested inside the test JVM, so lancaEFechaAAplicacao starts a second JVM.
 * That JVM uses the same launcher and classpath and runs this class's main method as the caller.
 * The test then checks the exit status and both output streams.
 */
package com.lorsavan.javase.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

public class ExceptionUtilsTest {

	/** Programa filho do teste de lancarRuntimeExceptionComExit: um chamador que captura a exceção. */
	public static void main(String[] args) {
		try {
			// This call must end the JVM before the catch block runs, so "continuou" should never
			// be printed; the parent test asserts exactly that.
			ExceptionUtils.lancarRuntimeExceptionComExit("falha fatal");
		} catch (RuntimeException e) {
			System.out.println("continuou");
		}
	}

	@Test
	public void stackTraceFiltrada() {
		StackTraceElement br = new StackTraceElement("br.app.Servico", "executar", "Servico.java", 10);
		StackTraceElement java = new StackTraceElement("java.lang.Thread", "run", "Thread.java", 1);
		// The java.lang.Thread frame is dropped and only the application frame remains, followed
		// by CRLF, even though it came second in the array.
		assertEquals(br + "\r\n", ExceptionUtils.getStackTrace(new StackTraceElement[] { java, br }));
		// From this call site none of the current thread's frames pass the filter, so the result
		// is an empty string rather than null.
		assertEquals("", ExceptionUtils.getStackTraceAtual());

		String formatada = ExceptionUtils.formatStackTrace(Thread.currentThread());
		// The text opens with a header made of "Thread: ", the thread's toString and CRLF, and the
		// frames follow.
		assertTrue(formatada.startsWith("Thread: " + Thread.currentThread() + "\r\n"));
		assertTrue(formatada.contains("ExceptionUtilsTest.stackTraceFiltrada"));
		// The helper's own getStackTrace frame is not in the output, while the calling test method
		// is.
		assertFalse(formatada.contains("java.lang.Thread.getStackTrace"));
		// A null thread gives null instead of an exception.
		assertNull(ExceptionUtils.formatStackTrace(null));
	}

	@Test
	public void lancaRuntimeException() {
		Exception causa = new IllegalStateException("causa");
		try {
			ExceptionUtils.lancarRuntimeException(causa, "erro");
			fail();
		} catch (RuntimeException e) {
			assertEquals("erro", e.getMessage());
			// The cause passed in is attached as the same instance, not a copy.
			assertSame(causa, e.getCause());
		}
		try {
			ExceptionUtils.lancarRuntimeException("só mensagem");
			fail();
		} catch (RuntimeException e) {
			assertEquals("só mensagem", e.getMessage());
		}
	}

	@Test
	public void lancaEFechaAAplicacao() throws Exception {
		// The launcher path is built from java.home so the child runs on the same JVM installation
		// as the test.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process filho = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				ExceptionUtilsTest.class.getName()).start();
		// waitFor returns false if the child is still running after 60 seconds, so a hung child
		// fails the test instead of blocking it.
		assertTrue(filho.waitFor(60, TimeUnit.SECONDS));
		String saida = IOUtils.toString(filho.getInputStream(), "UTF-8");
		String erro = IOUtils.toString(filho.getErrorStream(), "UTF-8");
		// An exit status of 1 shows the helper ended the process rather than only throwing.
		assertEquals(1, filho.exitValue());
		// stderr is passed as the assertion message so the child's actual output appears when this
		// check fails.
		assertTrue(erro, erro.contains("java.lang.RuntimeException: falha fatal"));
		assertFalse(saida.contains("continuou"));
	}

	@Test
	public void mensagensDasCausas() {
		Throwable e = new RuntimeException("a", new RuntimeException("b", new RuntimeException("c")));
		// The depth counts causes beyond the top exception. 0 gives only "a", 1 adds "b", and 5 is
		// longer than the three-level chain, so it stops at "c". Messages are joined with "; ".
		assertEquals("a", ExceptionUtils.getCausedByMessages(e, 0));
		assertEquals("a; b", ExceptionUtils.getCausedByMessages(e, 1));
		assertEquals("a; b; c", ExceptionUtils.getCausedByMessages(e, 5));
		// A null throwable gives null, not an empty string.
		assertNull(ExceptionUtils.getCausedByMessages(null, 1));
	}

	@Test
	public void guardasDeArgumento() {
		Assert.notNull(1, "a");
		Assert.notEmpty(Arrays.asList(1));
		try {
			// A null message still throws, as a NullPointerException whose message is null.
			Assert.notNull(1, null);
			fail();
		} catch (NullPointerException e) {
			assertNull(e.getMessage());
		}
		try {
			Assert.notEmpty(new ArrayList<Object>());
			fail();
		} catch (NullPointerException e) {
			// An empty collection is reported with a fixed message, so it can be told apart from
			// the null case below, which has no message.
			assertEquals("Collection não nula, porém vazia. Verificar.", e.getMessage());
		}
		try {
			Assert.notEmpty(null);
			fail();
		} catch (NullPointerException e) {
			assertNull(e.getMessage());
		}
	}
}
