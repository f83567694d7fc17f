/*
 * Stand-in for the ksoap2 library (no registry serves it). See README.md, "stubs/".
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes the request object as a document/literal SOAP body and reads the answer's body back into
 * SoapObject, SoapPrimitive or SoapFault.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: the request's children take the method's namespace as default namespace. */
    public boolean dotNet;
    /** No xsi:type attributes are written; this client never writes them. */
    public boolean implicitTypes;
    private SoapObject request;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        this.request = request;
    }

    /**
     * Maps an xsi:type to a class. A document/literal answer names no xsi:type, so its complex
     * elements always come back as SoapObject, which the callers read themselves.
     */
    public void addMapping(String namespace, String name, Class type) {
    }

    /** The request as a SOAP 1.1 envelope. */
    public String toXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\" xmlns:xsi=\"").append(XSI)
                .append("\"><soap:Body><").append(request.getName());
        if (dotNet) {
            xml.append(" xmlns=\"").append(request.getNamespace()).append('"');
        } else {
            xml.append(" xmlns:n0=\"").append(request.getNamespace()).append('"');
        }
        xml.append('>');
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String name = request.getPropertyName(i);
            Object value = request.getProperty(i);
            if (value == null) {
                xml.append('<').append(name).append(" xsi:nil=\"true\"/>");
            } else {
                xml.append('<').append(name).append('>').append(escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        return xml.append("</").append(request.getName()).append("></soap:Body></soap:Envelope>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads the first element of soap:Body into bodyIn. */
    public void parseBody(Element body) {
        Element first = firstChild(body);
        if (first == null) {
            bodyIn = null;
        } else if ("Fault".equals(first.getLocalName())) {
            bodyIn = new SoapFault(childText(first, "faultstring"));
        } else {
            bodyIn = read(first);
        }
    }

    /** The first property of the answer, the method's result; a fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject answer = (SoapObject) bodyIn;
        return answer == null || answer.getPropertyCount() == 0 ? null : answer.getProperty(0);
    }

    /** Nil gives null, text alone a SoapPrimitive, anything else a SoapObject of its children. */
    private static Object read(Element element) {
        if ("true".equals(element.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        Element child = firstChild(element);
        String text = element.getTextContent().trim();
        if (child == null && text.length() > 0) {
            return new SoapPrimitive(text);
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (; child != null; child = next(child)) {
            object.addProperty(child.getLocalName(), read(child));
        }
        return object;
    }

    private static String childText(Element element, String name) {
        for (Element child = firstChild(element); child != null; child = next(child)) {
            if (name.equals(child.getLocalName())) {
                return child.getTextContent();
            }
        }
        return null;
    }

    private static Element firstChild(Node node) {
        Node child = node.getFirstChild();
        while (child != null && !(child instanceof Element)) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }

    private static Element next(Node node) {
        Node sibling = node.getNextSibling();
        while (sibling != null && !(sibling instanceof Element)) {
            sibling = sibling.getNextSibling();
        }
        return (Element) sibling;
    }
}
