// Replacement for kSOAP2's SoapSerializationEnvelope, which no registry here serves: writes the
// request object into a SOAP 1.1 envelope and reads the reply's body back into SoapObjects.
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SoapSerializationEnvelope extends SoapEnvelope {

    private SoapObject request;
    private SoapObject bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        this.request = request;
    }

    /** The first child of the body's response element, or null when it has none. */
    public Object getResponse() {
        return bodyIn == null || bodyIn.getPropertyCount() == 0 ? null : bodyIn.getProperty(0);
    }

    public byte[] write() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        XmlSerializer out = Xml.newSerializer();
        out.setOutput(bytes, "UTF-8");
        out.startDocument("UTF-8", null);
        out.setPrefix("soap", ENV);
        out.setPrefix("n0", request.getNamespace());
        out.startTag(ENV, "Envelope").startTag(ENV, "Body");
        // Only the request element's name is written, never its properties, unlike kSOAP2, which
        // serialises each added property.
        out.startTag(request.getNamespace(), request.getName()).endTag(request.getNamespace(), request.getName());
        out.endTag(ENV, "Body").endTag(ENV, "Envelope");
        out.endDocument();
        return bytes.toByteArray();
    }

    /** Throws on a SOAP Fault, with its faultstring. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        do {
            parser.nextTag();
        } while (!(ENV.equals(parser.getNamespace()) && "Body".equals(parser.getName())));
        parser.nextTag();
        Object body = read(parser);
        // kSOAP2 stores a fault and throws it as SoapFault from getResponse; this stub throws
        // IOException here.
        if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
            throw new IOException("SOAP Fault: " + ((SoapObject) body).getProperty("faultstring"));
        }
        bodyIn = body instanceof SoapObject ? (SoapObject) body : null;
    }

    /**
     * Reads the element the parser stands on, and leaves it on its end tag: one with child
     * elements becomes a SoapObject, one with text that text, an empty one an empty "anyType".
     */
    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject element = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                element.addProperty(parser.getName(), read(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        if (element.getPropertyCount() > 0) {
            return element;
        }
        // Text comes back as a String here, where kSOAP2 gives a SoapPrimitive.
        return text.length() > 0 ? text.toString() : new SoapObject(element.getNamespace(), "anyType");
    }
}
