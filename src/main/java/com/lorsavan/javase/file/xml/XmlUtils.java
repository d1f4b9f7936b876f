/*
 * Converts between XML and Java maps: parsers build JDOM trees from files, strings or streams, and
 * a recursive walk turns a tree into nested maps whose repeated child names become lists. The
 * generators go the other way and concatenate tags by hand from map keys. There are two families:
 * gerarXmlDeMap honours the ATRIBUTO and VALOR marker keys and writes lists of plain values as
 * repeated tags, while gerarXmlDeVO treats every value the same way. formatarXml re-indents
 * serialized output, and buildXmlSource wraps XML as a StreamSource for transformation; every
 * method is static and no state is shared.
 */
package com.lorsavan.javase.file.xml;

import com.lorsavan.javase.collections.ListUtils;
import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.number.NumberUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.DOMBuilder;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;
import org.xml.sax.InputSource;

public class XmlUtils {
	
	/**
	 * Marker key: in a map passed to gerarXmlDeMap(String, Map), its value must be an Object[] of
	 * alternating attribute names and values for the enclosing tag, and the key is removed from
	 * that map.
	 */
	public static final String ATRIBUTO = "UTIL_XML_ATRIBUTO";
	
	/**
	 * Marker key whose non-null value is appended as the element's content through toString
	 * without escaping, in place of the map's other entries; it is also removed from the map.
	 */
	public static final String VALOR = "UTIL_XML_VALOR";

	public static Element obterRoot(String arquivoXml) {
		File arquivo = new File(arquivoXml);
		return obterRoot(arquivo);
	}

	/**
	 * Parses through a DOM DocumentBuilder and converts the result to JDOM with DOMBuilder. Any
	 * failure, including a missing file, is printed and null is returned, so callers must check
	 * for null.
	 */
	public static Element obterRoot(File arquivoXml) {
		Element root = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// bloqueia entidades externas (XXE)
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DOMBuilder builder = new DOMBuilder();
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			Document doc = builder.build(docBuilder.parse(arquivoXml));
			root = doc.getRootElement();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return root;
	}
	
	/**
	 * Same parse as obterRoot(File), but it returns the whole Document, which keeps any content
	 * outside the root; errors also yield null.
	 */
	public static Document obterDocument(File arquivoXml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// bloqueia entidades externas (XXE)
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DOMBuilder builder = new DOMBuilder();
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			return builder.build(docBuilder.parse(arquivoXml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses XML text held in the string itself, not a path. Unlike the file variants, it prints
	 * the offending XML and rethrows as RuntimeException, so a failed parse is never reported as
	 * null.
	 */
	public static Element obterRootPorXml(String arquivoXml) {
		Element root = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// bloqueia entidades externas (XXE)
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DOMBuilder builder = new DOMBuilder();
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			InputSource inputSource = new InputSource(new StringReader(arquivoXml));
			Document doc = builder.build(docBuilder.parse(inputSource));
			root = doc.getRootElement();
		} catch (Exception e) {
			System.out.println(arquivoXml);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return root;
	}
	
	/**
	 * DTD validation is switched on, so any validation or parse error is thrown; the built
	 * document is discarded, and a normal return means the text passed.
	 */
	public static void validarXml(String arquivoXml) throws Exception{
		SAXBuilder builder = new SAXBuilder(true);
		// bloqueia entidades externas (XXE)
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		InputSource inputSource = new InputSource(new StringReader(arquivoXml));
		builder.build(inputSource);
	}

	/**
	 * Non-validating parse of a stream; unlike the file variant, exceptions propagate to the
	 * caller.
	 */
	public static Element obterRoot(InputStream inputStream) throws Exception {
		SAXBuilder builder = new SAXBuilder();
		builder.setValidation(false);
		// bloqueia entidades externas (XXE)
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = builder.build(inputStream);
		return doc.getRootElement();
	}

	/**
	 * The result has one entry keyed by the root's name, e.g. <pedido><id>1</id></pedido> gives
	 * pedido mapped to a map holding id mapped to 1.
	 */
	public static Map<String, Object> parserXml(InputStream inputStream)
			throws Exception {
		Map<String, Object> mapXml = new LinkedHashMap<String, Object>();

		Element element = obterRoot(inputStream);
		mapXml.put(element.getName(), obterValorElement(element));
		return mapXml;
	}

	/**
	 * Leaves return their text via getValue, and elements with children become a TransferMap keyed
	 * by child name. A name that occurs more than once among siblings maps to a list that collects
	 * each occurrence's value in document order, e.g. two item children give item mapped to [v1,
	 * v2]. Attributes are not read.
	 */
	@SuppressWarnings("unchecked")
	private static Object obterValorElement(Element element) throws Exception {
		if (ListUtils.isEmpty(element.getChildren())) {
			return element.getValue();
		} else {
			Map<String, Object> mapElement = new TransferMap<String, Object>();
			List<Element> filhos = element.getChildren();
			for (Element filho : filhos) {
				// Same-named siblings are counted on each pass, so the list is created once, at
				// the first occurrence, and later occurrences append to it through getList.
				if (element.getChildren(filho.getName()).size() > 1) {
					if (!mapElement.containsKey(filho.getName())) {
						mapElement.put(filho.getName(), new ArrayList<Map<?,?>>());
					}
					((TransferMap) mapElement).getList(filho.getName()).add(
							obterValorElement(filho));
				} else {
					mapElement.put(filho.getName(), obterValorElement(filho));
				}
			}
			return mapElement;
		}
	}

	public static String getXML(Element root) {
		XMLOutputter out = new XMLOutputter();
		return out.outputString(root);
	}
	
	/**
	 * Re-indents serialized XML by splitting on '<' and tracking depth. Each opening piece that
	 * lacks '/>' adds a tab level, and each closing tag removes one before it is written, while
	 * text stays on its opening tag's line. Example: <a><b>1</b></a> yields <a>, then tab <b>1,
	 * then tab </b>, then </a>, each ending in CRLF.
	 */
	public static String formatarXml(Element root){
		StringBuffer xmlFormatado = new StringBuffer();
		int tabs = 0;
		String xml = XmlUtils.getXML(root);
		// Splits on every '<', so text or attribute values with an escaped '&lt;' stay intact, but
		// comments or CDATA sections throw off the indentation count.
		String[] xmlArray = xml.split("<");
		
		// Starts at 1 because the piece before the first '<' is the empty prefix of the output.
		for(int i = 1; i < xmlArray.length; i++){
			if(xmlArray[i].substring(0, 1).equals("/")){
				tabs--;
				xmlFormatado.append(StringUtils.leftPad("", tabs, '\t'));
				xmlFormatado.append("<" + xmlArray[i] + "\r\n");
			}else{
				xmlFormatado.append(StringUtils.leftPad("", tabs, '\t'));
				xmlFormatado.append("<" + xmlArray[i] + "\r\n");
				if(xmlArray[i].indexOf("/>") == -1){
					tabs++;
				}
			}
		}
		return xmlFormatado.toString();
	}
	
	/**
	 * Escapes with commons-lang escapeXml, which returns null for null input; that result is then
	 * passed to toBrancoSeNulo.
	 */
	public static String escapeStringParaXml(String valor) {
		return com.lorsavan.javase.string.StringUtils.toBrancoSeNulo(StringEscapeUtils.escapeXml(valor));
	}
	
	
	/* ---- Conversores ----*/


	public static String gerarXmlDeMap(String root, List<Map> dados) {
		return gerarXmlDeMap(root, dados, null);
	}

	/**
	 * Keys listed in nmIgnorars are skipped in every record; a null list returns null, while an
	 * empty list returns an empty string.
	 */
	public static String gerarXmlDeMap(String root, List<Map> dados,
			List<String> nmIgnorars) {
		if (dados == null) {
			return null;
		} else {
			StringBuffer xml = new StringBuffer();
			for (Map vo : dados) {
				xml.append("<" + root + ">")
					.append(gerarXmlDeMap(vo, nmIgnorars))
					.append("</" + root + ">");
			}
			return xml.toString();
		}
	}

	/**
	 * Unlike the per-record overload, all records share one root tag, so an empty list still
	 * yields <root></root>.
	 */
	public static String gerarXmlDeMapUnicoRoot(String root,
			List<Map> dados, List<String> nmIgnorars) {
		if (dados == null) {
			return null;
		} else {
			StringBuffer xml = new StringBuffer();
			xml.append("<" + root + ">");
			for (Map vo : dados) {
				xml.append(gerarXmlDeMap(vo, nmIgnorars));
			}
			xml.append("</" + root + ">");
			return xml.toString();
		}
	}

	public static String gerarXmlDeMap(Map dados) {
		return gerarXmlDeMap(dados, null);
	}

	/**
	 * Builds content without an enclosing tag, one element per key in the map's iteration order.
	 * Nested maps go through gerarXmlDeMap(String, Map), so their ATRIBUTO and VALOR keys apply.
	 * Empty lists write nothing, a list whose first element is not a map becomes repeated tags,
	 * and lists of maps become registro records inside the key's tag.
	 */
	public static String gerarXmlDeMap(Map dados,
			List<String> nmIgnorars) {
		Set<String> chaves = dados.keySet();
		String xml = "";
		for (String chave : chaves) {
			if ((nmIgnorars != null) && (nmIgnorars.contains(chave))) {
				continue;
			}
			Object valor = dados.get(chave);
			if ((valor instanceof Map)) {
				xml += gerarXmlDeMap(chave, (Map) valor);
				continue;
			} else if ((valor instanceof List)) {
				if (((List) valor).isEmpty()) {
					continue;
				}
				// Only the first element decides how the whole list is written.
				Object valorList = ((List) valor).get(0);
				if (!(valorList instanceof Map)) {
					xml += gerarXmlDeListString(chave, (List) valor);
					continue;
				}
			}
			xml += "<" + chave + ">";
			// Null or blank values give an empty element such as <obs></obs>. Dates are written to
			// the millisecond, and doubles go through formatarDoubleQuatroCasas.
			if (com.lorsavan.javase.string.StringUtils.isNuloOuBranco(valor)) {
				xml += "";
			} else if ((valor instanceof List)) {
				xml += gerarXmlDeMap((List) valor);
			} else if ((valor instanceof Date)) {
				xml += DateUtils.formatarData((Date) valor, "dd/MM/yyyy HH:mm:ss.SSS");
			} else if ((valor instanceof Double)) {
				xml += NumberUtils.formatarDoubleQuatroCasas((Double) valor);
			} else {
				xml += StringEscapeUtils.escapeXml(valor.toString());
			}
			xml += "</" + chave + ">";
		}
		return xml;
	}

	/**
	 * Writes one tag per element, e.g. key tel with [1, 2] gives <tel>1</tel><tel>2</tel>; an
	 * empty list yields an empty string.
	 */
	public static String gerarXmlDeListString(String chave, List valor) {
		StringBuilder xml = new StringBuilder();
		for (String valorString : (List<String>) valor) {
			xml.append("<" + chave + ">");
			// List strings are escaped like the scalar values elsewhere in this class.
			xml.append(StringEscapeUtils.escapeXml(valorString));
			xml.append("</" + chave + ">");
		}
		return xml.toString();
	}

	/**
	 * Mutates the given map: ATRIBUTO and VALOR are removed before the remaining entries are
	 * serialized, which keeps them from being written as child tags and leaves the caller's map
	 * without them afterwards.
	 */
	public static String gerarXmlDeMap(String root, Map dados) {
		StringBuffer xml = new StringBuffer();
		Object[] atributo = (Object[]) dados.remove(ATRIBUTO);
		xml.append("<" + root);
		if (atributo != null) {
			// Attributes are read as name/value pairs, each value escaped; with an odd length the
			// last entry is ignored, e.g. length 5 emits two attributes.
			for (int i = 0; i < atributo.length - 1; i += 2) {
				xml.append(" ").append(atributo[i]).append("=\"").append(StringEscapeUtils.escapeXml(String.valueOf(atributo[i + 1]))).append("\"");
			}
		}
		xml.append(">");
		Object valor = dados.remove(VALOR);
		if (valor != null) {
			xml.append(valor);
		} else {
			xml.append(gerarXmlDeMap(dados));
		}
		xml.append("</" + root + ">");

		return xml.toString();
	}

	/**
	 * Wraps each map in a registro tag; the list must not be null.
	 */
	public static String gerarXmlDeMap(List<Map> objetos) {
		StringBuilder xml = new StringBuilder();
		for (Map objeto : objetos) {
			xml.append("<registro>");
			xml.append(gerarXmlDeMap(objeto));
			xml.append("</registro>");
		}
		return xml.toString();
	}
	
	
	/* --- Conversores para VO --- */


	public static String gerarXmlDeVO(String root, List<Map> dados) {
		return gerarXmlDeVO(root, dados, null);
	}

	/**
	 * Same wrapping as gerarXmlDeMap(String, List, List): null gives null, and each record gets
	 * its own root tag.
	 */
	public static String gerarXmlDeVO(String root, List<Map> dados,
			List<String> nmIgnorars) {
		if (dados == null) {
			return null;
		} else {
			StringBuffer xml = new StringBuffer();
			for (Map vo : dados) {
				xml.append("<" + root + ">")
					.append(gerarXmlDeVO(vo, nmIgnorars))
					.append("</" + root + ">");
			}
			return xml.toString();
		}
	}

	public static String gerarXmlDeVO(String root, Map dados) {
		StringBuffer xml = new StringBuffer();
		xml.append("<" + root + ">")
		.append(gerarXmlDeVO(dados))
		.append("</" + root + ">");
		return xml.toString();
	}

	public static String gerarXmlDeVO(Map dados) {
		return gerarXmlDeVO(dados, null);
	}

	/**
	 * As in gerarXmlDeMap, a nested map is written inside the key's tag, e.g. <a><b>1</b></a>;
	 * unlike it, ATRIBUTO and VALOR get no special handling.
	 */
	public static String gerarXmlDeVO(Map dados,
			List<String> nmIgnorars) {
		Set<String> chaves = dados.keySet();
		String xml = "";
		for (String chave : chaves) {
			if ((nmIgnorars != null) && (nmIgnorars.contains(chave))) {
				continue;
			}
			// Unlike gerarXmlDeMap, the key's tag is always written, so an empty list gives an
			// empty element, and every other list is written as registro records.
			xml += "<" + chave + ">";
			Object valor = dados.get(chave);
			if (com.lorsavan.javase.string.StringUtils.isNuloOuBranco(valor)) {
				xml += "";
			} else if ((valor instanceof Map)) {
				xml += gerarXmlDeVO((Map) valor);
			} else if ((valor instanceof List)) {
				xml += gerarXmlDeVO((List) valor);
			} else if ((valor instanceof Date)) {
				xml += DateUtils.formatarData((Date) valor, "dd/MM/yyyy HH:mm:ss.SSS");
			} else if ((valor instanceof Double)) {
				xml += NumberUtils.formatarDoubleQuatroCasas((Double) valor);
			} else {
				xml += StringEscapeUtils.escapeXml(valor.toString());
			}
			xml += "</" + chave + ">";
		}
		return xml;
	}

	/**
	 * Record wrapper used for list values in gerarXmlDeVO.
	 */
	public static String gerarXmlDeVO(List<Map> objetos) {
		StringBuilder xml = new StringBuilder();
		for (Map objeto : objetos) {
			xml.append("<registro>");
			xml.append(gerarXmlDeVO(objeto));
			xml.append("</registro>");
		}
		return xml.toString();
	}
	
	
	/*
	 * -- Source
	 */
	
	public static StreamSource buildXmlSource(Element xmlData) {
		// Serializes the element unformatted with getXML and wraps the text for the
		// javax.xml.transform APIs.
		return new StreamSource( new StringReader(XmlUtils.getXML(xmlData)));
	}
	
	public static StreamSource buildXmlSource(String xmlData) {
		return new StreamSource( new StringReader(xmlData));
	}
	
	public static StreamSource buildXmlSource(File xmlFile) {
		return new StreamSource( xmlFile );
	}
	
	
	
}
