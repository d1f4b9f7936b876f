/*
 * Runs FileUtils against a TemporaryFolder and checks results by reading files back through
 * commons-io as UTF-8. The helper arquivo creates test files with criarArquivo itself, so later
 * tests rely on that method working. nomes sorts file names so listing checks do not depend on the
 * order the file system returns. The tests cover creating, appending, path building, listing,
 * deleting, moving and copying files. They also cover zip, gzip and raw deflate compression,
 * Base64, Java serialization and ISO-8859-1 to UTF-8 conversion.
 */
package com.lorsavan.javase.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.zip.DataFormatException;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

	/**
	 * Each test gets a fresh folder that is removed afterwards; the only file written outside it
	 * is the one in criaArquivos, which deletes it itself.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * The name may contain a subfolder, as in "sub/c.txt" or "cheia/x.txt", so criarArquivo must
	 * create missing parent directories.
	 */
	private File arquivo(String nome, String conteudo) throws Exception {
		return FileUtils.criarArquivo(new File(pasta.getRoot(), nome), conteudo);
	}

	private static String ler(File arquivo) throws Exception {
		return org.apache.commons.io.FileUtils.readFileToString(arquivo, "UTF-8");
	}

	/**
	 * The cast to File is needed because the listing methods are consumed here as plain
	 * collections; sorting makes the comparison independent of directory order.
	 */
	private static List<String> nomes(Collection<?> arquivos) {
		List<String> nomes = new ArrayList<String>();
		for (Object arquivo : arquivos) {
			nomes.add(((File) arquivo).getName());
		}
		java.util.Collections.sort(nomes);
		return nomes;
	}

	@Test
	public void criaArquivos() throws Exception {
		String raiz = pasta.getRoot().getAbsolutePath();
		// Directory "a" does not exist yet, so this overload must create it before writing the
		// bytes.
		assertEquals("1", ler(FileUtils.criarArquivo(raiz + "/a", "1.txt", "1".getBytes())));
		assertEquals("2", ler(FileUtils.criarArquivo(raiz + "/b/2.txt", "2")));
		assertEquals("3", ler(FileUtils.criarArquivo(pasta.getRoot(), "3.txt", new ByteArrayInputStream("3".getBytes()))));
		assertEquals("4", ler(FileUtils.criarArquivo(raiz + "/c", "4.txt", "4")));
		// The return value of this overload is not used; the file is checked by reading its
		// expected path.
		FileUtils.criarArquivo(raiz + "/d/e/5.txt", "5".getBytes());
		assertEquals("5", ler(new File(raiz, "d/e/5.txt")));
		assertEquals("6", ler(FileUtils.criarArquivo(new File(raiz, "f/6.txt"), "6".getBytes())));
		// The stream yields "7" from its first part and then "8" from its second, so the expected
		// "78" proves the whole stream is copied until the end, not only the first part.
		InputStream emPartes = new SequenceInputStream(new ByteArrayInputStream("7".getBytes()), new ByteArrayInputStream("8".getBytes()));
		assertEquals("78", ler(FileUtils.criarArquivo(pasta.getRoot(), "7.txt", emPartes)));
		// A bare name resolves against the working directory, so the finally block deletes it to
		// avoid leaving it behind.
		File semPasta = FileUtils.criarArquivo("criado-sem-pasta.tmp", "9");
		try {
			assertEquals("9", ler(semPasta));
		} finally {
			semPasta.delete();
		}
	}

	@Test
	public void acrescentaTexto() throws Exception {
		File base = pasta.newFolder("base");
		FileUtils.acrescentarDadosNoArquivo(base, "log.txt", "a");
		FileUtils.acrescentarDadosNoArquivo(base.getAbsolutePath(), "log.txt", "b");
		FileUtils.acrescentarDadosNoArquivo(new File(base, "log.txt"), "c");
		// With a null base directory, "d" must not reach base/log.txt; the next assertion expects
		// only "abc".
		FileUtils.acrescentarDadosNoArquivo((File) null, "log.txt", "d");
		// The three overloads (File plus name, path string plus name, and File) all append to the
		// same file in call order.
		assertEquals("abc", ler(new File(base, "log.txt")));
	}

	@Test
	public void montaCaminhos() throws Exception {
		File nova = new File(pasta.getRoot(), "nova");
		// The trailing slash on the directory does not double the separator, and obterArquivo also
		// creates the missing folder, as the next line checks.
		assertEquals(new File(nova, "x.txt").getAbsolutePath(), FileUtils.obterArquivo(nova.getAbsolutePath() + "/", "x.txt").getAbsolutePath());
		assertTrue(nova.isDirectory());
		assertEquals(new File(nova, "y.txt"), FileUtils.obterArquivo(nova, "y.txt"));
		// With a single name the path stays relative and unchanged.
		assertEquals("z.txt", FileUtils.obterArquivo("z.txt").getPath());
		// The trailing backslash is removed and the platform separator joins the parts.
		assertEquals("a" + File.separator + "b", FileUtils.montarCaminho("a\\", "b"));
		// The Linux variant converts every backslash to '/', including those in the drive path.
		assertEquals("C:/x/y", FileUtils.montarCaminhoLinux("C:\\x\\", "y"));
		// The Barra variant joins with '/' whatever the platform separator is.
		assertEquals(nova.getAbsolutePath() + "/b", FileUtils.montarCaminhoBarra(nova, "b"));
		assertNull(FileUtils.montarCaminho(null, "a"));
		assertEquals("a", FileUtils.removerBarraFinal("a/"));
		assertEquals("a", FileUtils.removerBarraInicial("\\a"));
		assertNull(FileUtils.removerBarraInicial(null));
	}

	@Test
	public void caminhoComUmSoSeparador() {
		// Whether the slash ends the directory or starts the name, exactly one '/' ends up between
		// them.
		assertEquals("/tmp/a/b.txt", FileUtils.montarCaminhoBarra("/tmp/a", "/b.txt"));
		assertEquals("/tmp/a/b.txt", FileUtils.montarCaminhoBarra("/tmp/a/", "b.txt"));
		assertEquals("/tmp/a/b.txt", FileUtils.montarCaminhoLinux("/tmp/a/", "\\b.txt"));
	}

	@Test
	public void nomesDeArquivo() throws Exception {
		// Only the last extension counts, so "a.tar.gz" gives "gz".
		assertEquals("gz", FileUtils.getExtensao("a.tar.gz"));
		assertEquals("a", FileUtils.getNomeSemExtensao("/x/a.txt"));
		// The generated name must be 8 digits, a hyphen, 6 digits, an underscore, one digit, and
		// then the given extension after a dot.
		assertTrue(FileUtils.gerarNomeAleatorio("txt").matches("\\d{8}-\\d{6}_\\d\\.txt"));
	}

	@Test
	public void leArquivos() throws Exception {
		File arquivo = arquivo("ler.txt", "linha1\nlinha2");
		assertArrayEquals("linha1\nlinha2".getBytes(), FileUtils.lerArquivoEmBytes(arquivo));
		assertArrayEquals("linha1\nlinha2".getBytes(), FileUtils.lerArquivoEmBytes(pasta.getRoot().getAbsolutePath(), "ler.txt"));
		assertEquals("linha1\nlinha2", FileUtils.lerArquivoEmString(arquivo));
		assertEquals("linha1\nlinha2", FileUtils.lerArquivoEmString(arquivo.getAbsolutePath()));
		// The accented text must survive the write and read, so both sides use the same encoding.
		assertEquals("ação", FileUtils.lerArquivoEmString(arquivo("acento.txt", "ação")));
		assertEquals("linha1", FileUtils.lerPrimeiraLinha(arquivo));
		// Seven bytes in blocks of 3 split as "abc", "def" and "g", so the last block is shorter
		// than the block size.
		List<byte[]> blocos = FileUtils.dividirEmBlocosByte(arquivo("blocos.txt", "abcdefg"), 3);
		assertEquals(3, blocos.size());
		assertArrayEquals("abc".getBytes(), blocos.get(0));
		assertArrayEquals("g".getBytes(), blocos.get(2));
	}

	@Test
	public void listaArquivos() throws Exception {
		arquivo("a.txt", "a");
		arquivo("b.log", "b");
		arquivo("sub/c.txt", "c");
		String raiz = pasta.getRoot().getAbsolutePath();
		// The plain listing is not recursive, so sub/c.txt and the sub directory itself are both
		// absent.
		assertEquals(Arrays.asList("a.txt", "b.log"), nomes(FileUtils.listaArquivosDiretorio(raiz)));
		assertEquals(Arrays.asList("a.txt", "b.log"), nomes(FileUtils.listaArquivosDiretorio(pasta.getRoot())));
		// The recursive listing reaches c.txt but returns only files, never the sub directory.
		assertEquals(Arrays.asList("a.txt", "b.log", "c.txt"), nomes(FileUtils.listaArquivosTodosSubDiretorio(pasta.getRoot())));
		assertEquals(Arrays.asList("a.txt"), nomes(FileUtils.listaArquivosDiretorio(raiz, new String[] { "txt" })));
		assertEquals(Arrays.asList("a.txt"), nomes(FileUtils.listaArquivosDiretorio(raiz, "a", ".txt")));
		// A null name filter places no restriction on the name, so only the ".log" ending selects.
		assertEquals(Arrays.asList("b.log"), nomes(FileUtils.listaArquivosDiretorio(raiz, null, ".log")));
		// An empty name and a null ending both mean no filter, so every top-level file is
		// returned.
		assertEquals(Arrays.asList("a.txt", "b.log"), nomes(FileUtils.listaArquivosDiretorio(raiz, "", null)));
		// This variant finds c.txt, which only exists inside sub, so it searches subdirectories.
		assertEquals(Arrays.asList("c.txt"), nomes(FileUtils.listaArquivosDiretorio2(raiz, "c")));
		assertEquals(Arrays.asList("a.txt"), nomes(FileUtils.listaArquivosDiretorio3(raiz, new String[] { "txt" }, "a")));
		// A null entry in the name array does not break matching; only c.txt matches "c".
		assertEquals(Arrays.asList("c.txt"), nomes(FileUtils.listaArquivosDiretorio4(raiz, new String[] { "txt" }, new String[] { "c", null })));
	}

	@Test
	public void excluiECriaPastas() throws Exception {
		File a = arquivo("a.txt", "a");
		File b = arquivo("b.txt", "b");
		File c = arquivo("c.txt", "c");
		FileUtils.excluirArquivo(a);
		// The list includes a, which is already deleted, and the call must not fail on it.
		FileUtils.excluirArquivo(Arrays.asList(b, a));
		FileUtils.excluirArquivo(pasta.getRoot().getAbsolutePath(), "c.txt");
		assertFalse(a.exists() || b.exists() || c.exists());
		// Both levels v and w are created in one call.
		File vazia = FileUtils.criarDiretorio(pasta.getRoot(), "v/w");
		assertTrue(vazia.isDirectory());
		File cheia = arquivo("cheia/x.txt", "x");
		// v holds only the empty w, so both go; cheia keeps its file and must survive.
		FileUtils.excluirDiretoriosVaziosRecursivo(pasta.getRoot());
		assertFalse(new File(pasta.getRoot(), "v").exists());
		assertTrue(cheia.exists());
	}

	@Test
	public void moveECopia() throws Exception {
		File destino = pasta.newFolder("destino");
		// Moving into a directory keeps the file name, and the source file disappears, as the next
		// line checks.
		File movido = FileUtils.moverArquivo(arquivo("m.txt", "m"), destino);
		assertEquals("m", ler(movido));
		assertFalse(new File(pasta.getRoot(), "m.txt").exists());
		assertEquals("m", ler(FileUtils.moverArquivo(movido, destino, "n.txt")));
		File copia = FileUtils.copiarArquivo(new File(destino, "n.txt"), pasta.getRoot(), "copia.txt");
		assertEquals("m", ler(copia));
		// Copying leaves the source in place.
		assertTrue(new File(destino, "n.txt").exists());
	}

	@Test
	public void zipaEDeszipa() throws Exception {
		File um = arquivo("um.txt", "primeiro");
		File dois = arquivo("dois.txt", "segundo");
		String[] caminhos = { um.getAbsolutePath(), dois.getAbsolutePath() };
		File zips = pasta.newFolder("zips");
		// The target is given without ".zip", yet the loop below opens p1.zip, so the extension is
		// added when it is missing; p4 relies on the same.
		FileUtils.compactarArquivos(caminhos, zips.getAbsolutePath() + "/p1");
		FileUtils.compactarArquivos(caminhos, zips, "p2.zip");
		FileUtils.compactarArquivos(dois.getAbsolutePath(), zips.getAbsolutePath() + "/p3.zip");
		FileUtils.compactarArquivos(Arrays.asList(um, dois), zips.getAbsolutePath() + "/p4");
		FileUtils.compactarArquivos(new File[] { um, dois }, new File(zips, "p5.zip"));
		FileUtils.compactarArquivo(um, new File(zips, "p6.zip"));
		// p3 and p6 hold a single file each, so they are checked separately below.
		for (String zip : new String[] { "p1", "p2", "p4", "p5" }) {
			File saida = pasta.newFolder("saida" + zip);
			FileUtils.descompactarArquivos(new File(zips, zip + ".zip").getAbsolutePath(), saida.getAbsolutePath());
			assertEquals(Arrays.asList("dois.txt", "um.txt"), nomes(FileUtils.listaArquivosDiretorio(saida)));
			assertEquals("primeiro", ler(new File(saida, "um.txt")));
			assertEquals("segundo", ler(new File(saida, "dois.txt")));
		}
		File saida = pasta.newFolder("saida");
		FileUtils.descompactarArquivos(new File(zips, "p6.zip"), saida);
		assertEquals("primeiro", ler(new File(saida, "um.txt")));
		// For a single-entry zip this returns a stream of that entry's contents, and the caller
		// must close it.
		InputStream entrada = FileUtils.descompactarArquivo(new File(zips, "p3.zip").getAbsolutePath());
		assertEquals("segundo", IOUtils.toString(entrada, "UTF-8"));
		entrada.close();
		entrada = FileUtils.descompactarArquivo(new File(zips, "p6.zip"));
		assertEquals("primeiro", IOUtils.toString(entrada, "UTF-8"));
		entrada.close();
		try {
			// A missing zip fails with a message starting "Arquivo zip não existe", not with a
			// silent no-op.
			FileUtils.descompactarArquivos(new File(zips, "nada.zip"), saida);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("Arquivo zip não existe"));
		}
	}

	@Test
	public void gzip() throws Exception {
		File gz = new File(pasta.getRoot(), "g.gz");
		FileUtils.compactarArquivoGzip(arquivo("g.txt", "conteudo gzip"), gz);
		InputStream entrada = FileUtils.descompactarArquivoGzip(gz.getAbsolutePath());
		assertEquals("conteudo gzip", IOUtils.toString(entrada, "UTF-8"));
		entrada.close();
	}

	@Test
	public void deflateEInflate() throws Exception {
		// A long run of one byte compresses well, which makes the shorter-output assertion
		// reliable.
		byte[] dados = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaab".getBytes();
		byte[] compactado = FileUtils.compactarArquivo(dados);
		assertTrue(compactado.length < dados.length);
		assertArrayEquals(dados, FileUtils.descompactarArquivo(compactado));
		// Empty input survives the round trip as an empty array.
		assertArrayEquals(new byte[0], FileUtils.descompactarArquivo(FileUtils.compactarArquivo(new byte[0])));
	}

	/**
	 * The timeout makes the test fail if inflating truncated data loops forever instead of
	 * throwing DataFormatException.
	 */
	@Test(timeout = 10000, expected = DataFormatException.class)
	public void inflateDeDadosIncompletos() throws Exception {
		byte[] compactado = FileUtils.compactarArquivo("conteudo que nao chega inteiro".getBytes());
		// Only the first half of the compressed bytes is passed, so the stream ends before the
		// deflate data is complete.
		FileUtils.descompactarArquivo(Arrays.copyOf(compactado, compactado.length / 2));
	}

	@Test
	public void mensagemZipadaEmBase64() throws Throwable {
		String diretorio = pasta.getRoot().getAbsolutePath();
		String codificada = FileUtils.ziparMensagem(diretorio, "mensagem de teste");
		// The result may contain only characters of the standard Base64 alphabet and padding.
		assertTrue(codificada.matches("[A-Za-z0-9+/=]+"));
		// The round trip returns the text followed by one platform line separator.
		assertEquals("mensagem de teste" + System.lineSeparator(), FileUtils.deziparMensagem(diretorio, codificada));
		// No working files remain in the given directory after zipping and unzipping.
		assertEquals(0, pasta.getRoot().list().length);
	}

	@Test
	public void base64() throws Exception {
		// Standard Base64: the three bytes of "abc" encode to four characters.
		assertEquals("YWJj", FileUtils.codificarBase64("abc".getBytes()));
		assertArrayEquals("abc".getBytes(), FileUtils.decodificarArquivoBase64("YWJj"));
		// The object is serialized and Base64-encoded, and deserialize(String) reverses both
		// steps.
		String objeto = FileUtils.codificarBase64(new ArrayList<String>(Arrays.asList("x", "y")));
		assertEquals(Arrays.asList("x", "y"), FileUtils.deserialize(objeto));
	}

	@Test
	public void serializacao() throws Exception {
		File arquivo = new File(pasta.getRoot(), "obj.ser");
		FileUtils.serialize(new ArrayList<String>(Arrays.asList("a")), arquivo);
		assertEquals(Arrays.asList("a"), FileUtils.deserialize(arquivo));
		assertEquals(Arrays.asList("a"), FileUtils.deserialize(FileUtils.lerArquivoEmBytes(arquivo)));
		// A missing file gives null rather than an exception.
		assertNull(FileUtils.deserialize(new File(pasta.getRoot(), "nada.ser")));
	}

	@Test
	public void isoParaUtf8() throws Exception {
		File arquivo = new File(pasta.getRoot(), "iso.txt");
		// The file is written as ISO-8859-1 bytes and then converted in place.
		org.apache.commons.io.FileUtils.writeByteArrayToFile(arquivo, "ação\nfim".getBytes("ISO-8859-1"));
		FileUtils.converterIsoToUtf(arquivo);
		// After conversion every line, including the last, ends with the platform line separator.
		assertEquals("ação" + System.lineSeparator() + "fim" + System.lineSeparator(), ler(arquivo));
	}
}
