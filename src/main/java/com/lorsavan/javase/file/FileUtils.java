package com.lorsavan.javase.file;

import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.number.NumberUtils;
import com.lorsavan.javase.string.StringUtils;
import com.sun.org.apache.xerces.internal.impl.dv.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang.SerializationUtils;

public class FileUtils {

	public static final String QUEBRA_LINHA_WINDOWS = "\r\n";

	private FileUtils() {
	}

	public static void acrescentarDadosNoArquivo(File localBase, String nomeArquivo, String dados) throws Exception {
		if (localBase == null) {
			return;
		}

		acrescentarDadosNoArquivo(localBase.getAbsolutePath(), nomeArquivo, dados);
	}

	public static void acrescentarDadosNoArquivo(String localBase, String nomeArquivo, String dados) throws Exception {
		gravarDadosEmArquivo(localBase, nomeArquivo, dados, true);
	}

	public static void acrescentarDadosNoArquivo(File file, String dados) throws Exception {
		FileOutputStream fileOutputStream = new FileOutputStream(file, Boolean.TRUE);
		IOUtils.write(dados, fileOutputStream);
		fileOutputStream.close();
	}

	private static void gravarDadosEmArquivo(String localBase, String nomeArquivo, String dados, boolean acrescentar) throws Exception {
		File arquivo = obterArquivo(localBase, nomeArquivo);
		if (!arquivo.exists()) {
			arquivo.createNewFile();
		}
		FileWriter out = new FileWriter(arquivo, acrescentar);

		out.write(dados);
		out.flush();
		out.close();
	}

	public static String removerBarraFinal(String caminho) {
		if (StringUtils.isNuloOuBranco(caminho)) {
			return caminho;
		}

		return caminho.replaceAll("(\\\\|/)$", "");
	}

	public static String removerBarraInicial(String caminho) {
		if (StringUtils.isNuloOuBranco(caminho)) {
			return caminho;
		}

		return caminho.replaceAll("^(\\\\|/)", "");
	}

	/**
	 * Obtém objeto de arquivo conforme o nome do arquivo e o local base, podendo
	 * ser o arquivo existente ou não.
	 * 
	 * @param localBase  Local base onde o arquivo se encontra
	 * @param nomeArquivo Nome do arquivo
	 * @return Objeto do arquivo
	 * @throws Exception <p>
	 */
	public static File obterArquivo(File localBase, String nomeArquivo) throws Exception {
		return obterArquivo(localBase.getAbsolutePath(), nomeArquivo);
	}

	/**
	 * Obtém objeto de arquivo conforme o nome do arquivo e o local base, podendo
	 * ser o arquivo existente ou não.
	 * 
	 * @param localBase  Local base onde o arquivo se encontra
	 * @param nomeArquivo Nome do arquivo
	 * @return Objeto do arquivo
	 * @throws Exception <p>
	 */
	public static File obterArquivo(String localBase, String nomeArquivo) throws Exception {
		File pastaBase = new File(localBase);
		org.apache.commons.io.FileUtils.forceMkdir(pastaBase);
		return obterArquivo(removerBarraFinal(localBase) + "/" + nomeArquivo);
	}

	/**
	 * Obtém objeto de arquivo conforme o nome do arquivo completo, podendo
	 * ser o arquivo existente ou não.
	 * 
	 * @param localNome  Local e nome do arquivo
	 * @return Objeto do arquivo
	 */
	public static File obterArquivo(String localNome) {
		File arquivo = new File(localNome);
		return arquivo;
	}

	/**
	 * Cria o arquivo no local especificado.
	 * 
	 * @param localBase     Local base onde o arquivo será criado
	 * @param nomeArquivo    Nome do arquivo
	 * @param dadosEmBytes Dados em formato binarios que será gravado no arquivo
	 * @return Retorna referência do arquivo criado
	 * @throws Exception
	 */
	public static File criarArquivo(String localBase, String nomeArquivo, byte[] dadosEmBytes) throws Exception {
		File arquivo = obterArquivo(localBase, nomeArquivo);

		arquivo.createNewFile();
		FileOutputStream stream = new FileOutputStream(arquivo);
		stream.write(dadosEmBytes);
		stream.flush();
		stream.close();
		return arquivo;
	}

	/**
	 * Cria o arquivo no local especificado.
	 * 
	 * @param nomeArquivo    Nome do arquivo
	 * @param dados Dados que serão gravados no arquivo
	 * @return Retorna referência do arquivo criado
	 * @throws Exception
	 */
	public static File criarArquivo(String nomeArquivo, String dados) throws Exception {
		File arquivo = obterArquivo(nomeArquivo);
		return criarArquivo(arquivo, dados);
	}

	/**
	 * Cria o arquivo no local especificado.
	 * 
	 * @param diretorio
	 * @param nomeArquivo
	 * @param dados
	 * @return Retorna referência do arquivo criado
	 * @throws Exception
	 */
	public static File criarArquivo(File diretorio, String nomeArquivo, InputStream dados) throws Exception {
		File arquivo = obterArquivo(diretorio, nomeArquivo);

		FileOutputStream fos = new FileOutputStream(arquivo);
		// Copia até o fim do stream, mesmo quando available() informa zero antes dele.
		IOUtils.copy(dados, fos);
		fos.close();
		return arquivo;
	}

	/**
	 * Cria o arquivo no local especificado.
	 * 
	 * @param localBase     Local base onde o arquivo será criado
	 * @param nomeArquivo    Nome do arquivo
	 * @param dados Dados que serão gravados no arquivo
	 * @return Retorna referência do arquivo criado
	 * @throws Exception
	 */
	public static File criarArquivo(String localBase, String nomeArquivo, String dados) throws Exception {
		File arquivo = obterArquivo(localBase, nomeArquivo);
		return criarArquivo(arquivo, dados);
	}

	/**
	 * Cria o arquivo no local especificado.
	 * 
	 * @param arquivo
	 * @param dados Dados que serão gravados no arquivo
	 * @return Retorna referência do arquivo criado
	 * @throws Exception
	 */
	public static File criarArquivo(File arquivo, String dados) throws Exception {
		return criarArquivo(arquivo, dados.getBytes());
	}

	/**
	 * Cria o arquivo no local especificado.
	 * 
	 * @param localNome     Local e nome do arquivo
	 * @param dadosEmBytes Dados em formato binarios que será gravado no arquivo
	 * @throws Exception
	 */
	public static void criarArquivo(String localNome, byte[] dadosEmBytes) throws Exception {
		File arquivo = obterArquivo(localNome);

		criarArquivo(arquivo, dadosEmBytes);
	}

	/**
	 * Cria o arquivo no local especificado.<br>
	 * 
	 * @param arquivo
	 * @param dadosEmBytes Dados que será gravado no arquivo
	 * @return Retorna referência do arquivo criado
	 * @throws Exception
	 */
	public static File criarArquivo(File arquivo, byte[] dadosEmBytes) throws Exception {
		if (arquivo.getParentFile() != null && !arquivo.getParentFile().exists()) {
			org.apache.commons.io.FileUtils.forceMkdir(arquivo.getParentFile());
		}

		FileOutputStream stream = new FileOutputStream(arquivo);
		stream.write(dadosEmBytes);
		stream.flush();
		stream.close();
		arquivo.createNewFile();

		return arquivo;
	}

	/**
	 * Exclui coleção de arquivo especificado
	 * 
	 * @param arquivos Coleção de arquivos
	 * @throws Exception
	 */
	public static void excluirArquivo(Collection<File> arquivos) throws Exception {
		for (File arquivo : arquivos) {
			excluirArquivo(arquivo);
		}
	}

	/**
	 * Exclui o arquivo especificado
	 * 
	 * @param arquivo Objeto do arquivo a ser excluído
	 * @throws Exception
	 */
	public static void excluirArquivo(File arquivo) throws Exception {
		if (arquivo.exists()) {
			org.apache.commons.io.FileUtils.forceDelete(arquivo);
		}
	}

	/**
	 * Exclui o arquivo especificado
	 * 
	 * @param localBase     Diretório base onde o arquivo está localizado
	 * @param nomeArquivo Nome do arquivo que será excluído
	 * @throws Exception
	 */
	public static void excluirArquivo(String localBase, String nomeArquivo) throws Exception {
		File arquivo = obterArquivo(localBase, nomeArquivo);
		excluirArquivo(arquivo);
	}

	/**
	 * Exclui diretórios totalmente vaziso recursivamente da árvore de diretórios
	 * 
	 * @param folder
	 * @throws Exception
	 */
	public static void excluirDiretoriosVaziosRecursivo(File folder) throws Exception {

		if (!folder.isDirectory()) {
			return;
		}

		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				excluirDiretoriosVaziosRecursivo(file);
			}
		}

		if (folder.listFiles().length == 0) {
			org.apache.commons.io.FileUtils.forceDelete(folder);
		}

	}

	/**
	 * Lê o arquivo especificado, retornando o conteúdo em formato binario.
	 * 
	 * @param localBase     Diretório base da localização do arquivo
	 * @param nomeArquivo Nome do arquivo
	 * @return Byte com o conteúdo do arquivo lido
	 * @throws Exception
	 */
	public static byte[] lerArquivoEmBytes(String localBase, String nomeArquivo) throws Exception {
		File arquivo = obterArquivo(localBase, nomeArquivo);

		return lerArquivoEmBytes(arquivo);
	}

	/**
	 * Lê o arquivo especificado, retornando o conteúdo em formato binario.
	 * 
	 * @param arquivo Arquivo a ser lido
	 * @return Byte com o conteúdo do arquivo lido
	 * @throws Exception
	 */
	public static byte[] lerArquivoEmBytes(File arquivo) throws Exception {
		InputStream is = new FileInputStream(arquivo);
		byte[] dados = IOUtils.toByteArray(is);
		is.close();

		return dados;
	}

	/**
	 * Compacta os arquivos contidos no array paths no arquivo zip destino.
	 * 
	 * @param paths              array contendo o caminho completo dos arquivos a
	 *                           serem compactados
	 * @param diretorio Diretório de destino da compactação
	 * @param nmArquivoZip               Nome do arquivo compactado
	 * @throws Exception
	 */
	public static void compactarArquivos(String[] paths, File diretorio, String nmArquivoZip) throws Exception {
		compactarArquivos(paths, montarCaminho(diretorio.getAbsolutePath(), nmArquivoZip));
	}

	/**
	 * Compacta o arquivo path no arquivo zip destino.
	 * 
	 * @param path String contendo o caminho completo do arquivo a ser compactado
	 * @param nomeZip   Arquivo de destino da compactação
	 * @throws Exception
	 */
	public static void compactarArquivos(String path, String nomeZip) throws Exception {
		compactarArquivos(new String[] { path }, nomeZip);
	}

	/**
	 * Compacta os arquivos contidos no array paths no arquivo zip destino.
	 * 
	 * @param paths array contendo o caminho completo dos arquivos a serem
	 *              compactados
	 * @param nomeZip   Arquivo de destino da compactação
	 * @throws Exception
	 */
	public static void compactarArquivos(String[] paths, String nomeZip) throws Exception {
		if (!nomeZip.endsWith(".zip")) {
			nomeZip += ".zip";
		}
		ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(nomeZip));
		try {
			byte[] buffer = new byte[8192];
			for (int i = 0; i < paths.length; i++) {
				File f = new File(paths[i]);
				FileInputStream in = new FileInputStream(f);
				zipout.putNextEntry(new ZipEntry(f.getName()));

				int readBytes = 0;
				while ((readBytes = in.read(buffer)) > 0) {
					zipout.write(buffer, 0, readBytes);
				}

				zipout.closeEntry();
				in.close();
			}
			zipout.close();
		} catch (Exception e) {
			IOUtils.closeQuietly(zipout);
			excluirArquivo(new File(nomeZip));
			throw e;
		}
	}

	/**
	 * Compacta os arquivos contidos na coleção no arquivo zip destino.
	 * 
	 * @param arquivos coleção dos arquivos a serem compactados
	 * @param nomeZip   Arquivo de destino da compactação
	 * @throws Exception
	 */
	public static void compactarArquivos(Collection<File> arquivos, String nomeZip) throws Exception {
		if (!nomeZip.endsWith(".zip")) {
			nomeZip += ".zip";
		}
		compactarArquivos(arquivos, new File(nomeZip));
	}

	/**
	 * Compacta os arquivos contidos no array no arquivo zip destino.
	 * 
	 * @param arquivos array dos arquivos a serem compactados
	 * @param zipFile   Arquivo de destino da compactação
	 * @throws Exception
	 */
	public static void compactarArquivos(File[] arquivos, File zipFile) throws Exception {
		Collection<File> lista = new ArrayList<File>(arquivos.length);
		CollectionUtils.addAll(lista, arquivos);

		compactarArquivos(lista, zipFile);
	}

	/**
	 * Compacta os arquivos contidos na coleção no arquivo zip destino.
	 * 
	 * @param arquivos coleção dos arquivos a serem compactados
	 * @param zipFile   Arquivo de destino da compactação
	 * @throws Exception
	 */
	public static void compactarArquivos(Collection<File> arquivos, File zipFile) throws Exception {
		ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
			byte[] buffer = new byte[8192];
			FileInputStream in;
			for (File arquivo : arquivos) {
				in = new FileInputStream(arquivo.getAbsolutePath());
				zipout.putNextEntry(new ZipEntry(arquivo.getName()));

				int readBytes = 0;
				while ((readBytes = in.read(buffer)) > 0) {
					zipout.write(buffer, 0, readBytes);
				}

				zipout.closeEntry();
				in.close();
			}

		} catch (Exception e) {
			zipout.close();
			excluirArquivo(zipFile);
			throw e;
		} finally {
			zipout.close();
		}
	}

	/**
	 * Compacta um único arquivo no arquivo zip destino.
	 * 
	 * @param arquivo Arquivo a ser compactado
	 * @param zip     Arquivo zip de destino
	 * @throws Exception
	 */
	public static void compactarArquivo(File arquivo, File zip) throws Exception {
		String nmZip = zip.getAbsolutePath();
		ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(nmZip));
		try {
			byte[] buffer = new byte[8192];
			FileInputStream in = new FileInputStream(arquivo.getAbsolutePath());
			zipout.putNextEntry(new ZipEntry(arquivo.getName()));

			int readBytes = 0;
			while ((readBytes = in.read(buffer)) > 0) {
				zipout.write(buffer, 0, readBytes);
			}

			zipout.closeEntry();
			in.close();

		} catch (Exception e) {
			zipout.close();
			excluirArquivo(zip);
			throw e;
		} finally {
			zipout.close();
		}
	}

	/**
	 * Compacta o conteudo informado através de parametro.
	 * 
	 * @param data conteúdo a ser compactado
	 * @return
	 * @throws IOException
	 */
	public static byte[] compactarArquivo(byte[] data) throws IOException {

		Deflater deflater = new Deflater();

		deflater.setInput(data);

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);

		deflater.finish();

		byte[] buffer = new byte[1024];
		while (!deflater.finished()) {
			int count = deflater.deflate(buffer);

			outputStream.write(buffer, 0, count);
		}
		deflater.end();

		outputStream.close();
		byte[] output = outputStream.toByteArray();

		return output;
	}

	/**
	 * Descompacta o conteudo informado através de parametro
	 * 
	 * @param data conteúdo a ser descompactado
	 * @return
	 * @throws IOException
	 * @throws DataFormatException
	 */
	public static byte[] descompactarArquivo(byte[] data) throws IOException, DataFormatException {
		Inflater inflater = new Inflater();

		inflater.setInput(data);

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);

		byte[] buffer = new byte[1024];
		while (!inflater.finished()) {
			int count = inflater.inflate(buffer);
			if (count == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary())) {
				inflater.end();
				throw new DataFormatException("Dados compactados incompletos");
			}

			outputStream.write(buffer, 0, count);
		}
		inflater.end();

		outputStream.close();
		byte[] output = outputStream.toByteArray();

		return output;
	}

	/**
	 * Compacta um único arquivo no formato gzip.
	 * 
	 * @param arquivo Arquivo a ser compactado
	 * @param zip     Arquivo gzip de destino
	 * @throws Exception
	 */
	public static void compactarArquivoGzip(File arquivo, File zip) throws Exception {
		String nmZip = zip.getAbsolutePath();
		GZIPOutputStream zipout = new GZIPOutputStream(new FileOutputStream(nmZip));
		try {
			byte[] buffer = new byte[8192];
			FileInputStream in = new FileInputStream(arquivo.getAbsolutePath());

			int readBytes = 0;
			while ((readBytes = in.read(buffer)) > 0) {
				zipout.write(buffer, 0, readBytes);
			}

			in.close();

		} catch (Exception e) {
			zipout.close();
			excluirArquivo(zip);
			throw e;
		} finally {
			zipout.close();
		}
	}

	/**
	 * Descompacta um arquivo, retornando um inputstream do mesmo
	 * 
	 * @param arquivo
	 * @return InputStream do arquivo descompactado
	 * @throws Exception
	 */
	public static InputStream descompactarArquivo(String arquivo) throws Exception {
		return descompactarArquivo(new File(arquivo));
	}

	/**
	 * Descompacta um arquivo, retornando um inputstream do mesmo
	 * 
	 * @param arquivo
	 * @return InputStream do arquivo descompactado
	 * @throws Exception
	 */
	public static InputStream descompactarArquivoGzip(String arquivo) throws Exception {
		FileInputStream fis = new FileInputStream(arquivo);
		GZIPInputStream zis = new GZIPInputStream(fis);
		return zis;
	}

	/**
	 * Descompacta um arquivo, retornando um inputstream do mesmo
	 * 
	 * @param arquivo
	 * @return InputStream do arquivo descompactado
	 * @throws Exception
	 */
	public static InputStream descompactarArquivo(File arquivo) throws Exception {
		FileInputStream fis = new FileInputStream(arquivo);
		ZipInputStream zis = new ZipInputStream(fis);
		final ZipFile zipFile = new ZipFile(arquivo);

		ZipEntry entry = zis.getNextEntry();
		// Fechar o stream devolvido fecha também o ZipFile.
		InputStream arq = new FilterInputStream(zipFile.getInputStream(entry)) {
			@Override
			public void close() throws IOException {
				zipFile.close();
			}
		};

		zis.close();
		return arq;
	}

	/**
	 * Lista os arquivos no diretório, porém não lista arquivos dentro dos
	 * subdiretoris
	 * 
	 * @param diretorio
	 * @return
	 */
	public static Collection<File> listaArquivosDiretorio(String diretorio) {
		File file = new File(diretorio);
		return listaArquivosDiretorio(file);
	}

	/**
	 * Lista os arquivos no diretório, porém não lista arquivos dentro dos
	 * subdiretoris
	 * 
	 * @param file
	 * @return
	 */
	public static Collection<File> listaArquivosDiretorio(File file) {
		return org.apache.commons.io.FileUtils.listFiles(file, null, false);
	}

	/**
	 * Lista todos os arquivos no diretório e subdiretorios
	 * 
	 * @param file
	 * @return
	 */
	public static Collection<File> listaArquivosTodosSubDiretorio(File file) {
		return org.apache.commons.io.FileUtils.listFiles(file, null, true);
	}

	/**
	 * Lista os arquivos no diretório com filtros, porém não lista arquivos dentro
	 * dos subdiretoris
	 * 
	 * @param diretorio
	 * @param filtros    extensão validas para retornar. se nulo, pega todas as
	 *                   extensões
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static Collection listaArquivosDiretorio(String diretorio, String[] filtros) {
		File file = new File(diretorio);
		return org.apache.commons.io.FileUtils.listFiles(file, filtros, false);
	}

	/**
	 * Retorna Collection com os arquivos a partir do diretório informado.
	 * Percorre todos os subdiretórios, a partir do diretório principal.
	 * 
	 * @param caminhoDiretorio o caminho do diretório a partir do qual se vai fazer a
	 *                         busca
	 * @param conteudo         uma string a ser eventualmente contida no nome dos
	 *                         arquivos
	 * @return Collection a coleção com os arquivos contidos no diretório
	 *         com o nome correspondente à String conteudo
	 */
	@SuppressWarnings("rawtypes")
	public static Collection listaArquivosDiretorio2(String caminhoDiretorio, String conteudo) {

		File diretorio = new File(caminhoDiretorio);

		Collection<File> colecao = org.apache.commons.io.FileUtils.listFiles(diretorio, null, true);

		ArrayList<File> selecionados = new ArrayList<File>();

		// Varre os nomes dos arquivos da colecao original e pega soh aqueles
		// cujo nome tem o conteudo
		Iterator<File> colecaoIt = colecao.iterator();

		while (colecaoIt.hasNext()) {
			File arquivo = colecaoIt.next();
			if (arquivo.getName().indexOf(conteudo) >= 0) {
				selecionados.add(arquivo);
			}
		}

		return selecionados;
	}

	@SuppressWarnings("rawtypes")
	public static Collection listaArquivosDiretorio3(String caminhoDiretorio, String[] filtros, String conteudo) {

		File diretorio = new File(caminhoDiretorio);

		Collection<File> colecao = org.apache.commons.io.FileUtils.listFiles(diretorio, filtros, true);

		ArrayList<File> selecionados = new ArrayList<File>();

		// Varre os nomes dos arquivos da colecao original e pega soh aqueles
		// cujo nome tem o conteudo
		Iterator<File> colecaoIt = colecao.iterator();

		while (colecaoIt.hasNext()) {
			File arquivo = colecaoIt.next();
			if (arquivo.getName().indexOf(conteudo) >= 0) {
				selecionados.add(arquivo);
			}
		}

		return selecionados;
	}

	@SuppressWarnings("rawtypes")
	public static Collection listaArquivosDiretorio4(String caminhoDiretorio, String[] filtros, String[] conteudos) {

		File diretorio = new File(caminhoDiretorio);

		Collection<File> colecao = org.apache.commons.io.FileUtils.listFiles(diretorio, filtros, true);

		ArrayList<File> selecionados = new ArrayList<File>();

		// Varre os nomes dos arquivos da colecao original e pega soh aqueles
		// cujo nome tem todos os conteudos nao nulos
		Iterator<File> colecaoIt = colecao.iterator();

		boolean possuiNome = true;

		while (colecaoIt.hasNext()) {
			possuiNome = true;
			File arquivo = colecaoIt.next();

			for (String conteudo : conteudos) {
				if (conteudo != null && arquivo.getName().indexOf(conteudo) < 0) {
					possuiNome = false;
					break;
				}
			}

			if (possuiNome) {
				selecionados.add(arquivo);
			}
		}

		return selecionados;
	}

	public static Collection<File> listaArquivosDiretorio(String diretorio, String prefixo, String sufixo) {
		File file = new File(diretorio);
		if (!file.exists()) {
			file.mkdirs();
		}
		IOFileFilter filter = FileFilterUtils.trueFileFilter();
		if (StringUtils.isNotNuloOuBranco(prefixo) && StringUtils.isNotNuloOuBranco(sufixo)) {
			filter = FileFilterUtils.andFileFilter(FileFilterUtils.prefixFileFilter(prefixo), FileFilterUtils.suffixFileFilter(sufixo));
		} else if (StringUtils.isNotNuloOuBranco(prefixo)) {
			filter = FileFilterUtils.prefixFileFilter(prefixo);
		} else if (StringUtils.isNotNuloOuBranco(sufixo)) {
			filter = FileFilterUtils.suffixFileFilter(sufixo);
		}

		return org.apache.commons.io.FileUtils.listFiles(file, filter, null);
	}

	/**
	 * Obtém a extensão do arquivo
	 * 
	 * @param nmArquivo
	 * @return
	 * @throws Exception 
	 */
	public static String getExtensao(String nmArquivo) throws Exception {
		return FilenameUtils.getExtension(nmArquivo);
	}

	/**
	 * Retorna o nome do arquivo sem extensão
	 * 
	 * @param nmArquivo
	 * @return
	 * @throws Exception 
	 */
	public static String getNomeSemExtensao(String nmArquivo) throws Exception {
		return FilenameUtils.getBaseName(nmArquivo);
	}

	/**
	 * Monta um caminho de diretorio ou arquivo utilizando "/" no padrão Linux.
	 * 
	 * @param base
	 * @param complemento
	 * @return
	 */
	public static String montarCaminhoLinux(String base, String complemento) {
		return montarCaminho(base, complemento, "/");
	}

	/**
	 * Monta um caminho de diretorio ou arquivo utilizando "/"
	 * 
	 * @param base
	 * @param complemento
	 * @return
	 */
	public static String montarCaminhoBarra(File base, String complemento) {
		return montarCaminhoBarra(base.getAbsolutePath(), complemento);
	}

	/**
	 * Monta um caminho de diretorio ou arquivo utilizando a Barra "/".
	 * 
	 * @param base
	 * @param complemento
	 * @return
	 */
	public static String montarCaminhoBarra(String base, String complemento) {
		return montarCaminho(base, complemento, "/");
	}

	public static String montarCaminho(String base, String complemento) {
		return montarCaminho(base, complemento, File.separator);
	}

	/**
	 * Monta um caminho de diretorio ou arquivo.
	 * 
	 * @param base
	 * @param complemento
	 * @return
	 */
	public static String montarCaminho(String base, String complemento, String separador) {
		if (base != null && complemento != null) {
			base = removerBarraFinal(base);
			complemento = removerBarraInicial(complemento);

			String retorno = base + "/" + complemento;
			retorno = org.apache.commons.lang.StringUtils.replace(retorno, "\\", separador);
			retorno = org.apache.commons.lang.StringUtils.replace(retorno, "/", separador);

			return retorno;
		} else {
			return null;
		}
	}

	/**
	 * Move o arquivo para outro.
	 * 
	 * @param fileOrigem        Arquivo origem
	 * @param diretorioDestino Diretorio onde deve ser movido o arquivo
	 * @return Arquivo de destino
	 * @throws Exception
	 */
	public static File moverArquivo(File fileOrigem, File diretorioDestino) throws Exception {
		return moverArquivo(fileOrigem, diretorioDestino, fileOrigem.getName());
	}

	/**
	 * Move o arquivo para outro.
	 * 
	 * @param fileOrigem            Arquivo origem
	 * @param diretorioDestino     Diretorio onde deve ser movido o arquivo
	 * @param nmArquivoDestino Nome do arquivo do destino
	 * @return Arquivo de destino.
	 * @throws Exception
	 */
	public static File moverArquivo(File fileOrigem, File diretorioDestino, String nmArquivoDestino) throws Exception {
		File fileDestino = new File(diretorioDestino, nmArquivoDestino);
		org.apache.commons.io.FileUtils.moveFile(fileOrigem, fileDestino);
		return fileDestino;
	}

	/**
	 * Copia o arquivo origem para outro local.
	 * 
	 * @param fileOrigem            Arquivo origem
	 * @param diretorioDestino     Diretorio onde deve ser copiado o arquivo
	 * @param nmArquivoDestino Nome do arquivo de destino
	 * @return Arquivo de destino
	 * @throws Exception
	 */
	public static File copiarArquivo(File fileOrigem, File diretorioDestino, String nmArquivoDestino) throws Exception {
		File fileDestino = new File(diretorioDestino, nmArquivoDestino);
		org.apache.commons.io.FileUtils.copyFile(fileOrigem, fileDestino);
		return fileDestino;
	}

	/**
	 * Lê a primeira linha do arquivo.
	 * 
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public static String lerPrimeiraLinha(File file) throws Exception {
		BufferedReader reader = new BufferedReader(new FileReader(file));
		String retorno = reader.readLine();
		reader.close();
		return retorno;
	}

	/**
	 * Descompacta um arquivo zipado
	 * 
	 * @param arquivoZip    Local do arquivo zipado
	 * @param diretorioDestino Nome do diretório no qual o arquivo será descompactado
	 * @throws Exception
	 */
	public static void descompactarArquivos(File arquivoZip, File diretorioDestino) throws Exception {
		ZipFile zipFile;

		if (!arquivoZip.isFile()) {
			throw new Exception("Arquivo zip não existe" + arquivoZip);
		}

		if (!diretorioDestino.isDirectory()) {
			throw new Exception("Diretorio do arquivo não encontrado." + diretorioDestino);
		}

		// Abre o Zip file para leitura
		zipFile = new ZipFile(arquivoZip, ZipFile.OPEN_READ);

		String caminhoDestino = diretorioDestino.getCanonicalPath() + File.separator;

		Enumeration<? extends ZipEntry> zipFileEntries = zipFile.entries();
		// Processa cada zipentry
		int BUFFER = 2048;
		while (zipFileEntries.hasMoreElements()) {
			ZipEntry entry = zipFileEntries.nextElement();
			String currentEntry = entry.getName();

			File destFile = new File(diretorioDestino, currentEntry);

			// impede que entradas do zip escrevam fora do diretório de destino
			if (!destFile.getCanonicalPath().startsWith(caminhoDestino)) {
				zipFile.close();
				throw new Exception("Entrada do zip fora do diretorio de destino: " + currentEntry);
			}

			File destinationParent = destFile.getParentFile();

			// cria a estrutura do diretório
			destinationParent.mkdirs();

			if (!entry.isDirectory()) {
				BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
				int currentByte;
				// buffer para escrita no arquivo
				byte data[] = new byte[BUFFER];

				// escreve o arquivo no destino
				FileOutputStream fos = new FileOutputStream(destFile);
				BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);

				while ((currentByte = is.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, currentByte);
				}
				dest.flush();
				dest.close();
				is.close();
			}

		}
		zipFile.close();
	}

	/**
	 * Descompacta um arquivo zipado
	 * 
	 * @param strCaminhoZip    Local do arquivo zipado
	 * @param strDestinoArquivos Diretório no qual o conteúdo do zip será descompactado.
	 * @throws Exception
	 */
	public static void descompactarArquivos(String strCaminhoZip, String strDestinoArquivos) throws Exception {
		File sourceZipFile = new File(strCaminhoZip);
		File unzipDestinationDirectory = new File(strDestinoArquivos);

		descompactarArquivos(sourceZipFile, unzipDestinationDirectory);
	}

	/**
	 * Cria um diretório dentro de outro
	 * 
	 * @param fileBase      Diretório base
	 * @param nomeDiretorio Nome do diretório a ser criado
	 * @return Diretório criado
	 * @throws Exception
	 */
	public static File criarDiretorio(File fileBase, String nomeDiretorio) throws Exception {
		File diretorio = new File(fileBase.getAbsolutePath(), nomeDiretorio);
		if (!diretorio.exists() || !diretorio.isDirectory()) {
			org.apache.commons.io.FileUtils.forceMkdir(diretorio);
		}

		return diretorio;
	}

	/**
	 * Transforma o arquivo iso em arquivo utf-8
	 * 
	 * @param file
	 * @throws Exception
	 */
	public static void converterIsoToUtf(File file) throws Exception {
		File utf = File.createTempFile(file.getName(), null);

		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "ISO-8859-1"));
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(utf), "UTF-8"));

		String linha = br.readLine();
		while (linha != null) {
			bw.write(linha);
			bw.newLine();

			linha = br.readLine();
		}

		bw.close();
		br.close();

		org.apache.commons.io.FileUtils.forceDelete(file);
		org.apache.commons.io.FileUtils.moveFile(utf, file);

	}

	/**
	 * Compacta a mensagem em zip e a retorna codificada em base64
	 * 
	 * @param diretorio
	 * @param mensagem
	 * @return
	 * @throws Throwable
	 */
	public static String ziparMensagem(String diretorio, String mensagem) throws Throwable {
		String nomeArquivo = String.valueOf(new Date().getTime());
		File fileTmp = new File(diretorio, "tmp_" + nomeArquivo + ".txt");
		FileOutputStream outArquivo = new FileOutputStream(fileTmp);

		PrintWriter arquivo = new PrintWriter(outArquivo, true);
		arquivo.println(mensagem);

		File fileZip = new File(diretorio, "tmp_" + nomeArquivo + ".zip");
		ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(fileZip));
		zipout.putNextEntry(new ZipEntry("mensagem.txt"));

		FileInputStream in = new FileInputStream(fileTmp);
		byte buffer[] = new byte[8192];

		int readBytes = 0;
		while ((readBytes = in.read(buffer)) > 0) {

			zipout.write(buffer, 0, readBytes);
		}

		zipout.closeEntry();
		in.close();
		zipout.close();

		// Convertendo para String
		FileInputStream is = new FileInputStream(fileZip);
		int length = (int) fileZip.length();
		byte[] bytes = new byte[length];
		is.read(bytes, 0, length);

		String retorno = Base64.encode(bytes);

		outArquivo.close();
		is.close();
		fileTmp.delete();
		fileZip.delete();

		return retorno;
	}

	/**
	 * Descompacta a mensagem codificada em base64 gerada por ziparMensagem
	 * 
	 * @param diretorio
	 * @param mensagem
	 * @return
	 * @throws Throwable
	 */
	public static String deziparMensagem(String diretorio, String mensagem) throws Throwable {
		String nomeArquivo = String.valueOf(new Date().getTime());

		File fileZip = new File(diretorio, "tmp_" + nomeArquivo + ".zip");
		File fileTmp = new File(diretorio, "tmp_" + nomeArquivo + ".txt");

		byte[] decode = decodificarArquivoBase64(mensagem);
		FileOutputStream fout = new FileOutputStream(fileZip);
		fout.write(decode, 0, decode.length);
		fout.flush();
		fout.close();

		byte[] buf = new byte[8192];
		int n;
		ZipInputStream zipinputstream = new ZipInputStream(new FileInputStream(fileZip.getAbsoluteFile()));
		for (ZipEntry zipentry = zipinputstream.getNextEntry(); zipentry != null; zipentry = null) {

			String entryName = zipentry.getName();
			File newFile = new File(entryName);
			String directory = newFile.getParent();

			if (directory == null && newFile.isDirectory()) {
				break;
			}

			FileOutputStream fileoutputstream = new FileOutputStream(fileTmp);
			while ((n = zipinputstream.read(buf, 0, 1024)) > -1)
				fileoutputstream.write(buf, 0, n);
			fileoutputstream.close();
			zipinputstream.closeEntry();
		}
		zipinputstream.close();
		String dadosRequisicao = lerArquivoEmString(fileTmp.getAbsolutePath());

		fileTmp.delete();
		fileZip.delete();

		return dadosRequisicao;
	}

	/**
	 * Codifica o objeto utilizando o algoritmo base64 em formato String
	 * @param objeto
	 * @return
	 */
	public static String codificarBase64(Serializable objeto) {
		return codificarBase64(SerializationUtils.serialize(objeto));
	}
	
	/**
	 * Codifica o array de byte utilizando o algoritmo base64 em formato String
	 * @param bytes
	 * @return
	 */
	public static String codificarBase64(byte[] bytes) {
		return Base64.encode(bytes);
	}

	public static byte[] decodificarArquivoBase64(String bytes) {
		return Base64.decode(bytes);
	}

	/**
	 * Lê o arquivo completo e retorna em formato de String
	 * 
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static String lerArquivoEmString(File file) throws IOException {
		// Lê o arquivo inteiro e decodifica no charset padrão, o mesmo com que criarArquivo grava.
		return new String(org.apache.commons.io.FileUtils.readFileToByteArray(file));
	}

	/**
	 * Lê o arquivo completo e retorna em formato de String
	 * 
	 * @param arquivo
	 * @return
	 * @throws IOException
	 */
	public static String lerArquivoEmString(String arquivo) throws IOException {
		File file = new File(arquivo);
		return lerArquivoEmString(file);
	}

	/**
	 * Divide o conteúdo do arquivo em blocos de bytes do tamanho informado; o
	 * último bloco pode ser menor.
	 */
	public static List<byte[]> dividirEmBlocosByte(File file, Integer vlTamanhoBloco) throws Exception {
		byte[] arquivoEmBytes = org.apache.commons.io.FileUtils.readFileToByteArray(file);
		int qtBloco = arquivoEmBytes.length / vlTamanhoBloco;
		if (arquivoEmBytes.length % vlTamanhoBloco > 0) {
			qtBloco++;
		}

		List<byte[]> blocos = new ArrayList<byte[]>(qtBloco);

		int indexInicial = 0;
		for (int i = 0; i < qtBloco; i++) {
			int indexFinal = (indexInicial + vlTamanhoBloco - 1);
			if (indexFinal >= arquivoEmBytes.length) {
				indexFinal = arquivoEmBytes.length - 1;
				vlTamanhoBloco = indexFinal - indexInicial + 1;
			}
			byte[] bloco = new byte[vlTamanhoBloco];
			System.arraycopy(arquivoEmBytes, indexInicial, bloco, 0, vlTamanhoBloco);

			blocos.add(bloco);

			indexInicial += vlTamanhoBloco;
		}

		return blocos;
	}

	public static void serialize(Serializable objeto, File file) throws Exception {
		FileOutputStream fileOutputStream = new FileOutputStream(file);
		SerializationUtils.serialize(objeto, fileOutputStream);
		fileOutputStream.close();
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T deserialize(String base64) throws Exception {
		return (T) deserialize(decodificarArquivoBase64(base64));
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T deserialize(byte[] bytes) throws Exception {
		return (T) SerializationUtils.deserialize(bytes);
	}

	@SuppressWarnings("unchecked")
	public static <T> T deserialize(File file) throws Exception {
		if (!file.exists()) {
			return null;
		}
		FileInputStream fileInputStream = new FileInputStream(file);
		T retorno = (T) SerializationUtils.deserialize(fileInputStream);
		fileInputStream.close();
		return retorno;
	}
	
	public static String gerarNomeAleatorio(String extensao) {
		return new StringBuilder()
				.append(DateUtils.formatarDataHoraSemFormatacao(new Date()))
				.append("_").append(NumberUtils.random0ate9())
				.append(".").append(extensao).toString();
	}

}
