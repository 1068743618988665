/*
 * read parses the raw payouts resource into a DOM Document. getPaytableList then turns each
 * element under the root into a Paytable by matching child tag names. read must come first. A
 * failed read yields null, and getPaytableList returns null for it.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.util;

import android.content.res.Resources;

import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.dto.Paytable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlRawReader {

    /**
     * Any configuration, parse or I/O error is logged and leaves doc null. The inner finally
     * closes the stream even when parsing throws.
     */
    public static Document read(final Resources res) {
        DocumentBuilder db;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        Document doc = null;
        try {
            db = dbf.newDocumentBuilder();
            InputStream iStream = res.openRawResource(R.raw.payouts);
            try {
                doc = db.parse(iStream);
            } finally {
                iStream.close();
            }
        } catch (ParserConfigurationException e) {
            Util.logError("", "XML parse error: ", e);
        } catch (SAXException e) {
            Util.logError("", "Wrong XML file structure: ", e);
        } catch (IOException e) {
            Util.logError("", "I/O exeption: ", e);
        }
        return doc;
    }

    /**
     * Returns null for a null document; otherwise returns one Paytable per element child of the
     * root, in document order.
     */
    public static List<Paytable> getPaytableList(Document doc) {

        if (doc == null) {
            Util.logDebug("", "DOC XML == null!!!");
            return null;
        }
        Element root = doc.getDocumentElement();
        Util.logDebug("XmlRawReader", "root: " + root.getNodeName());

        NodeList results = root.getChildNodes();
        List<Paytable> paytableList = new ArrayList<Paytable>();
        String detail;
        String content;
        for (int i = 0; i < results.getLength(); i++) {
            Node result = results.item(i);
            // Skips text and comment nodes, such as the whitespace between elements.
            if (result.getNodeType() == Node.ELEMENT_NODE) {
                NodeList nodeDetails = result.getChildNodes();
                Paytable paytable = new Paytable();
                for (int j = 0; j < nodeDetails.getLength(); j++) {
                    Node detailNode = nodeDetails.item(j);
                    if (detailNode.getNodeType() == Node.ELEMENT_NODE) {
                        Element detailElement = (Element) detailNode;
                        detail = detailElement.getNodeName();
                        // Reads only the first child's value, so each detail element needs a child
                        // node, and only text before any nested node is kept.
                        content = detailElement.getFirstChild().getNodeValue();
                        // Tags other than the five below are read but ignored, and a repeated tag
                        // overwrites the earlier value.
                        if (detail.equals("denominazione")) {
                            paytable.setDenominazione(content);
                        }
                        if (detail.equals("numeri")) {
                            paytable.setNumeri(content);
                        }
                        if (detail.equals("quota")) {
                            paytable.setQuota(content);
                        }
                        if (detail.equals("payout")) {
                            paytable.setPayout(content);
                        }
                        if (detail.equals("descrizione")) {
                            paytable.setDescrizione(content);
                        }

                        Util.logDebug("XmlRawReader", "Dettaglio:" + detail);
                        Util.logDebug("XmlRawReader", "Contenuto Dettaglio:" + content);
                    }
                }
                Util.logInfo("XmlRawReader", "oggetto costruito " + paytable);
                paytableList.add(paytable);
            }
        }
        return paytableList;
    }

}
