/*
 * Runs a short console demo of the library. It parses a date-time text and prints it back, prints
 * a number as text, reads typed values from a map built of text pairs, and prints an XML built
 * from a map.
 */
import com.lorsavan.javase.collections.MapUtils;
import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.file.xml.XmlUtils;
import com.lorsavan.javase.number.NumberUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.util.Date;

/**
 * Exemplo curto de uso da biblioteca: cada linha impressa é o retorno de uma chamada pública.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		Date data = DateUtils.retornarData("30/12/2016 10:15");
		System.out.println("Data: " + DateUtils.formatarDataDMA_HMS(data));
		System.out.println("Valor: " + NumberUtils.escreverValor(1234.56));

		// Both values are stored as text; getInteger and getDate convert them when read.
		TransferMap<String, Object> pedido = MapUtils.criar("quantidade", "12", "entrega", "15/01/2017");
		System.out.println("Quantidade: " + pedido.getInteger("quantidade"));
		System.out.println("Entrega: " + DateUtils.formatarDataDMA(pedido.getDate("entrega")));

		System.out.println("XML: " + XmlUtils.gerarXmlDeMap("pedido", MapUtils.criar("cliente", "Ana & Cia", "quantidade", 12)));
	}
}
