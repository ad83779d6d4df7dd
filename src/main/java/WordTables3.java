/**
 * Public static strings that are not final. Reassigning one at run time affects every class that
 * reads it afterwards.
 */
public class WordTables3 {
	
	/**
	 * These values are set once, when the class is first initialised; any later change comes from
	 * an assignment made in another class.
	 */
	public static String wordText0 = "fthfthfthfththequickbrownfoxjumpsoverthelazydog";
	/**
	 * As in the other tables, each capitalised field after a lowercase one ends in the same text
	 * written in capitals, while the letters before that text differ.
	 */
	public static String wordText1 = "dthfyjjkdhfseTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String wordText2 = "fffsdfqrsqthetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String wordText3 = "fyjuiiojgTHETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String wordText4 = "tyjufjyugkuluokfjgyjghjgjjfhtheeddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String wordText5 = "hjfhkyjutrdugncvvtTHEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String wordText6 = "tfcjuyjyhj6yfcyjghjthevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String wordText7 = "jfgyjgfjjgfjybfgjgfjhTHEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String wordText8 = "jfcdjghjhgjhjthejessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String wordText9 = "ghjghjghjjhfthfthTHEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
}
