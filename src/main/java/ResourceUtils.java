/*
 * Loads a bundled text resource into a String and splits text into lines.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

public final class ResourceUtils {
    /**
     * Looks the resource up through the class of ob, so a name starting with '/' is taken from the
     * root of the bundle. Returns null when the resource is missing or an exception occurs before
     * the text is built. Bytes become text through the platform default encoding.
     */
    public static String readResource(String resource, Object ob) {
        InputStream in = ob.getClass().getResourceAsStream(resource);
        String out = null;
        byte buf[] = new byte[1048];
        ByteArrayOutputStream os = new ByteArrayOutputStream(buf.length);
     
        if(in == null){
            return null;
        }

        try {
            int len;
            do {
                // Reads to the end of the stream, whatever each read returns.
                len = in.read(buf);
                if(len > 0){
                    os.write(buf, 0, len);
                }
            } while(len != -1);

            out = os.toString();

            in.close();
            os.close();
        } catch(Exception ex) {
            return out;
        }

        return out;
    }

    /**
     * Each newline ends a line, and a '\r' just before it is dropped: "a\r\nb\n" gives {"a", "b"}.
     * Null gives null, and an empty string gives an empty array.
     */
    public static String[] splitLines(String text) {
	    
        Vector lines = new Vector();
        int pos = 0;
        int idx;
        String cur;

        if(text == null){
            return null;
        }

        do {
            idx = text.indexOf("\n", pos);
            if(idx >= 0) {
                cur = text.substring(pos, idx);
                if(cur.endsWith("\r")){
                    cur = cur.substring(0, cur.length()-1);
                }
                lines.addElement(cur);
                pos = idx+1;
            } else {
                pos = text.length();
            }
        } while(pos < text.length()); 

        String[] out = new String[lines.size()];

        lines.copyInto(out);
        return out;
    }               
        
}
