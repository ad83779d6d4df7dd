/**
 * Holds ten public static, non-final String fields, wordText0 to wordText9, initialized from
 * literals when the class is first initialized. It has no methods and declares no constructor, so
 * only the default one exists.
 */
public class WordTables1 {
	
	/**
	 * Because the field is not final, it is not a compile-time constant, so each read fetches the
	 * current field value and sees any reassignment made elsewhere.
	 */
	public static String wordText0 = "fghdfwtjgthequickbrownfoxjumpsoverthelazydog";
	public static String wordText1 = "fgfhgfghjTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String wordText2 = "hjklyimcnthetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String wordText3 = "mfgjgnghnghjghTHETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String wordText4 = "jghfkkjhkggfhdrtheeddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String wordText5 = "fhthjTHEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String wordText6 = "fghjgykthevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String wordText7 = "luiyuftrTHEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String wordText8 = "kjuthejessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String wordText9 = "tfhfthdehththTHEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
}
