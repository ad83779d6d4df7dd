/**
 * Public static, non-final strings. Each is read exactly as written, so changing any character
 * changes what every reader receives.
 */
public class WordTables2 {
	
	/**
	 * The field is not final, so it is not a compile-time constant: other classes do not copy its
	 * text into their own code but read it from this class on each access.
	 */
	public static String wordText0 = "gfhgfhfhjgfjftrhthequickbrownfoxjumpsoverthelazydog";
	/**
	 * Each odd-numbered field pairs with the one above it: the trailing lowercase text reappears
	 * in capitals, behind a different leading run of letters.
	 */
	public static String wordText1 = "fgyjgujfdt5hfthfthTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String wordText2 = "gyjkgfjfthhftthtrhthetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String wordText3 = "tdhfydrgtfhjygfyTHETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String wordText4 = "hrthydffthtyhfthfttheeddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String wordText5 = "hfjgykyhttfhgfh5thTHEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String wordText6 = "fthfthfthththevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String wordText7 = "tfhfthfthfthfthfththfththdeTHEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String wordText8 = "fhdhtfhjyjgyjnftyhtfhthejessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String wordText9 = "fhdthyfgjgfhfthhfthfthTHEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
}
