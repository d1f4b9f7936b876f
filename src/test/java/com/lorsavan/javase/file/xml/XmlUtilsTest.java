/*
 * Tests XmlUtils: reading JDOM2 roots and documents from a path, File, stream or string, and DTD
 * validation. It also checks converting XML to nested maps, printing elements compactly or
 * indented, and escaping. Most cases build XML fragments from maps and lists with gerarXmlDeMap
 * and gerarXmlDeVO. Those cases cover ignored keys, the ATRIBUTO and VALOR keys, and number, date
 * and null values. The last test builds StreamSource objects from an element, a string and a file.
 */
package com.lorsavan.javase.file.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorsavan.javase.collections.MapUtils;
import com.lorsavan.javase.date.DateUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.jdom2.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class XmlUtilsTest {

	// The sample has a simple child, a nested child and a repeated tag, so one string exercises
	// all three shapes.
	private static final String XML = "<r><a>1</a><b><c>2</c></b><d>x</d><d>y</d></r>";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private static InputStream stream(String xml) throws Exception {
		return new ByteArrayInputStream(xml.getBytes("UTF-8"));
	}

	// The copy into an ArrayList gives a List<Map> that can be changed, unlike the fixed-size list
	// from Arrays.asList.
	private static List<Map> lista(Map... mapas) {
		return new ArrayList<Map>(Arrays.asList(mapas));
	}

	@Test
	public void leXml() throws Exception {
		File arquivo = pasta.newFile("r.xml");
		org.apache.commons.io.FileUtils.writeStringToFile(arquivo, XML, "UTF-8");
		assertEquals("r", XmlUtils.obterRoot(arquivo.getAbsolutePath()).getName());
		assertEquals("1", XmlUtils.obterRoot(arquivo).getChildText("a"));
		assertEquals("2", XmlUtils.obterRoot(stream(XML)).getChild("b").getChildText("c"));
		assertEquals("r", XmlUtils.obterDocument(arquivo).getRootElement().getName());
		assertEquals(2, XmlUtils.obterRootPorXml(XML).getChildren("d").size());
		// A missing file gives null for both the root and the document instead of throwing.
		assertNull(XmlUtils.obterRoot(new File(pasta.getRoot(), "nada.xml")));
		assertNull(XmlUtils.obterDocument(new File(pasta.getRoot(), "nada.xml")));
		try {
			// Malformed XML throws a RuntimeException that carries the parser error as its cause.
			XmlUtils.obterRootPorXml("<r>");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() != null);
		}
	}

	@Test
	public void validaContraDtd() throws Exception {
		String dtd = "<!DOCTYPE a [<!ELEMENT a (b)><!ELEMENT b (#PCDATA)>]>";
		// The DTD sits inline in the DOCTYPE, so no external file is needed; a valid document
		// returns without exception.
		XmlUtils.validarXml(dtd + "<a><b>x</b></a>");
		try {
			XmlUtils.validarXml(dtd + "<a><c/></a>");
			fail();
		} catch (Exception e) {
			// documento fora da DTD
		}
	}

	@Test
	public void xmlParaMap() throws Exception {
		Map<String, Object> mapa = XmlUtils.parserXml(stream(XML));
		// The root becomes the single top key. Text leaves become strings and nested elements
		// become maps. The repeated d elements are gathered into a list in document order.
		assertEquals("{r={a=1, b={c=2}, d=[x, y]}}", mapa.toString());
	}

	@Test
	public void elementoComoTexto() {
		Element raiz = XmlUtils.obterRootPorXml("<a><b>x</b><c/></a>");
		// The compact form writes an empty element as "<c />", with a space and no XML
		// declaration.
		assertEquals("<a><b>x</b><c /></a>", XmlUtils.getXML(raiz));
		// The indented form uses tabs and CRLF. The text of b is followed by a line break and
		// indent before its closing tag.
		assertEquals("<a>\r\n\t<b>x\r\n\t</b>\r\n\t<c />\r\n</a>\r\n", XmlUtils.formatarXml(raiz));
		assertEquals("a&lt;b&amp;&quot;", XmlUtils.escapeStringParaXml("a<b&\""));
		// Null becomes an empty string instead of failing.
		assertEquals("", XmlUtils.escapeStringParaXml(null));
	}

	@Test
	public void mapParaXml() throws Exception {
		Map registro = MapUtils.criar("nome", "Ana & Bia", "vazio", null, "valor", 1.5, "data",
				DateUtils.retornarData("30/12/2016"),
				"sub", MapUtils.criar("x", 1), "itens", lista(MapUtils.criar("i", 1)), "nada", new ArrayList());
		// Null becomes an empty element and 1.5 is written with a comma and four decimals. The
		// date uses day/month/year time.millis, a nested map is written inline, and each map in a
		// list is wrapped in registro. The empty list "nada" writes nothing.
		assertEquals("<nome>Ana &amp; Bia</nome><vazio></vazio><valor>1,5000</valor>"
				+ "<data>30/12/2016 00:00:00.000</data><sub><x>1</x></sub><itens><registro><i>1</i></registro></itens>",
				XmlUtils.gerarXmlDeMap(registro));
		assertEquals("<p><nome>Ana</nome></p><p><nome>Bia</nome></p>",
				XmlUtils.gerarXmlDeMap("p", lista(MapUtils.criar("nome", "Ana"), MapUtils.criar("nome", "Bia"))));
		// A null list gives null, not an empty string.
		assertNull(XmlUtils.gerarXmlDeMap("p", (List<Map>) null));
		assertEquals("<nome>Ana</nome>", XmlUtils.gerarXmlDeMap(MapUtils.criar("nome", "Ana", "senha", 1), Arrays.asList("senha")));
		assertEquals("<registro><a>1</a></registro>", XmlUtils.gerarXmlDeMap(lista(MapUtils.criar("a", 1))));
		// ATRIBUTO holds name/value pairs that become attributes rather than children; the
		// unpaired trailing "solto" is dropped.
		Map comAtributo = MapUtils.criar(XmlUtils.ATRIBUTO, new Object[] { "id", 7, "solto" }, "a", 1);
		assertEquals("<e id=\"7\"><a>1</a></e>", XmlUtils.gerarXmlDeMap("e", comAtributo));
		Map atributoComAspas = MapUtils.criar(XmlUtils.ATRIBUTO, new Object[] { "t", "\"A\" & <B>" });
		// Attribute values are escaped, including quotes and '>'.
		assertEquals("<e t=\"&quot;A&quot; &amp; &lt;B&gt;\"></e>", XmlUtils.gerarXmlDeMap("e", atributoComAspas));
		// VALOR becomes the element's text, and the other key "a" is then left out.
		assertEquals("<e>texto</e>", XmlUtils.gerarXmlDeMap("e", MapUtils.criar(XmlUtils.VALOR, "texto", "a", 1)));
	}

	@Test
	public void ignoraChavesEmCadaRegistro() {
		List<Map> dados = lista(MapUtils.criar("nome", "Ana", "senha", 123));
		List<String> ignorar = Arrays.asList("senha");
		// All three generators apply the ignore list to each record in the list.
		assertEquals("<p><nome>Ana</nome></p>", XmlUtils.gerarXmlDeMap("p", dados, ignorar));
		assertEquals("<p><nome>Ana</nome></p>", XmlUtils.gerarXmlDeMapUnicoRoot("p", dados, ignorar));
		assertEquals("<p><nome>Ana</nome></p>", XmlUtils.gerarXmlDeVO("p", dados, ignorar));
	}

	@Test
	public void listaDeTextoEscapada() {
		// A list of strings repeats the tag once per item and escapes each item, so the result
		// parses back as two elements.
		String xml = XmlUtils.gerarXmlDeMap(MapUtils.criar("tag", Arrays.asList("a&b", "<c>")));
		assertEquals("<tag>a&amp;b</tag><tag>&lt;c&gt;</tag>", xml);
		assertEquals(2, XmlUtils.obterRootPorXml("<r>" + xml + "</r>").getChildren("tag").size());
		assertEquals("<t>x</t><t>y</t>", XmlUtils.gerarXmlDeListString("t", Arrays.asList("x", "y")));
	}

	@Test
	public void voParaXml() {
		List<Map> dados = lista(MapUtils.criar("a", 1), MapUtils.criar("a", null));
		// A null value in a record still produces an empty element.
		assertEquals("<v><a>1</a></v><v><a></a></v>", XmlUtils.gerarXmlDeVO("v", dados));
		assertNull(XmlUtils.gerarXmlDeVO("v", null, null));
		assertEquals("<v><a>1</a></v>", XmlUtils.gerarXmlDeVO("v", MapUtils.criar("a", 1)));
		// 2.0 is written as "2,0000", the same format as in the map generator, and the ignored "b"
		// is dropped.
		assertEquals("<a>2,0000</a>", XmlUtils.gerarXmlDeVO(MapUtils.criar("a", 2.0, "b", 3), Arrays.asList("b")));
		assertEquals("<l><registro><a>1</a></registro></l>", XmlUtils.gerarXmlDeVO(MapUtils.criar("l", lista(MapUtils.criar("a", 1)))));
		assertEquals("<registro><a>1</a></registro>", XmlUtils.gerarXmlDeVO(lista(MapUtils.criar("a", 1))));
	}

	@Test
	public void voComMapaAninhado() {
		assertEquals("<a><b>1</b></a>", XmlUtils.gerarXmlDeVO(MapUtils.criar("a", MapUtils.criar("b", 1))));
		// For a nested map the VO and Map generators give the same text.
		assertEquals(XmlUtils.gerarXmlDeMap(MapUtils.criar("a", MapUtils.criar("b", 1))),
				XmlUtils.gerarXmlDeVO(MapUtils.criar("a", MapUtils.criar("b", 1))));
	}

	@Test
	public void fonteDeXml() throws Exception {
		StreamSource deElemento = XmlUtils.buildXmlSource(XmlUtils.obterRootPorXml("<a>1</a>"));
		// The source built from an element reads back as compact XML without a declaration.
		assertEquals("<a>1</a>", IOUtils.toString(deElemento.getReader()));
		assertEquals("<b/>", IOUtils.toString(XmlUtils.buildXmlSource("<b/>").getReader()));
		File arquivo = pasta.newFile("c.xml");
		// A file source carries the file's URI as its system id.
		assertEquals(arquivo.toURI().toString(), XmlUtils.buildXmlSource(arquivo).getSystemId());
	}
}
