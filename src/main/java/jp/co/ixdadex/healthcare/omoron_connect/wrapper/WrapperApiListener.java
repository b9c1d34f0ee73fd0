package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

import java.util.EventListener;

/**
 * Callbacks telling the listener whether an EditText currently shows text; the Japanese notes
 * repeat the English ones.
 */
public interface WrapperApiListener extends EventListener {

    /**
     * Is it regarded that text has input<br>
     * Call while String is displayed in EditText
     * <p>
     * <h1>Japanese</h1><br>
     * EidtTextにStringが表示されている間にコールされます。
     * </p>
     */
    public void inputText();
    
    /**
     * Is it regarded that text has no input<br>
     * Call while String is not displayed in EditText
     * <p>
     * <h1>Japanese</h1><br>
     * EidtTextにStringが表示されていない間にコールされます。
     * </p>
     */
    public void noInputText();
}
