package app.io;

import java.io.InputStream;

/**
 * Pairs an input stream with a char array.
 */
public class InputSource {
    
    /** 輸入來源為串流 */
    private InputStream input;
    
    private char[] chars;
    
    /**
     * Both references are kept as given; the array is not copied, so later edits to it show
     * through.
     */
    public InputSource(InputStream input, char[] chars) {
        this.input = input;
        this.chars = chars;
    }
    
    public InputStream getInput() {
        return this.input;
    }
    
    public char[] getChars() {
        return this.chars;
    }

}
