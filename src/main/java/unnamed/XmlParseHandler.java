/*
 * SAX handler in which startDocument, startElement and characters each run throw null, which
 * raises a NullPointerException and stops the parse at the first such callback. endElement throws
 * only for four element names and returns normally for any other.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlParseHandler extends DefaultHandler {

   public final void endElement(String uri, String localName, String qName) {
      // equals is called on the table string, so a null qName just compares false.
      if (StringTable5.stringTable[549].equals(qName)) {
         XmlParseHandler handler = this;
         throw null;
      } else {
         if (StringTable5.stringTable[550].equals(qName)) {
            throw null;
         } else {
            if (StringTable5.stringTable[551].equals(qName)) {
               throw null;
            } else {
               if (StringTable5.stringTable[552].equals(qName)) {
                  throw null;
               }
            }
         }
      }
   }

   public final void startDocument() {
      throw null;
   }

   public final void startElement(String uri, String localName, String qName, Attributes attributes) {
      throw null;
   }

   public final void characters(char[] chars, int start, int length) {
      throw null;
   }
}
