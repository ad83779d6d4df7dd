/**
 * Public static strings without final. A value set at run time replaces the one written here for
 * all later readers.
 */
public class WordTables7 {
	
	/**
	 * Here the extra letters come straight after the leading the or THE.
	 */
	public static String wordText0 = "theghdhdhgfhgfhquickbrownfoxjumpsoverthelazydog";
	public static String wordText1 = "THEgfhfdhgfhgfhgfhgfhQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	/**
	 * This field alone in the class has no extra letters, so it equals the text that follows the
	 * leading letters of wordText2 in WordTables1.
	 */
	public static String wordText2 = "thetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String wordText3 = "THEghgfdhgfhgfhgdTENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String wordText4 = "thefhgdhgfdhgfhdfhfteddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String wordText5 = "THEwerwearwererEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String wordText6 = "thedsasdfrsdsdggsrdgtresvonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String wordText7 = "THErtehgfsdefrtsertgrgVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String wordText8 = "thersrgtfghtse4rgjessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String wordText9 = "THErsergdtghdsghhghJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
}
