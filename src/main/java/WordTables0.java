/**
 * Holds ten public static String fields, wordText0 to wordText9, set from literals when the class
 * is initialized. They are not final, so an assignment from anywhere replaces the value for all
 * readers. These fields stay separate from the like-named fields of the other text classes.
 */
public class WordTables0 {
	
	/**
	 * Read by name, as WordTables0.wordText0, with no instance needed; the class declares no
	 * constructor, so Java supplies a public no-argument one.
	 */
	public static String wordText0 = "thequhgfjfgkbrownfojgfjfhjghfjjumpsojghjverthefjghjgfjgfjghjghlazydog";
	public static String wordText1 = "THEQUICKBhfhjhgfjhfROWNFOXJUMPSgfjghfjfOVERTHELAZhfjghjgfjhfjDOG";
	public static String wordText2 = "thetenqgjgfjfjickvsbrowgjnvitalogyfoxfnocodejghjhumpsyigfjgfjgfeldoverbinauraltheriotactlazydog";
	public static String wordText3 = "THETgfjgfjENQUICKVSBROghjjfgfjWNVITALOGYFOXNOCODghfjfjghfjEJUMPSYgfjghfjfIELDOVERBIgghjghfNAURALTHERIOTACTLAZYDOG";
	public static String wordText4 = "theeddiequickstonebrownmikefogfxjghfjjjeffjumpsmatgfjghfjtoverthjgfjgfhelazydog";
	public static String wordText5 = "THEEDDIEQUICKSTONEBROWNMIKEFfgjghOXJEFFJUMPfjfjfSMjgfjghjghTTOjgfjgfjfRTHELAZYDOG";
	public static String wordText6 = "thevonnegutquickhellerbrownproustfofjhjjoycejumpsbeckefgjgfjghttoversaligfjhfjngertherothhfjghfjfgjlazjhfjghyhemmingwaydog";
	public static String wordText7 = "THEVONNEGUTQUICKHELLERBROWNPgfjfgjROUSTFOXJOYCEJUMPhfjjSBECKETTOVERSALghghjghNGERTHERfhjOTHLAZggfjjgfYHEMMINGWAYDOG";
	public static String wordText8 = "thejessicaquickminbrownleonardfoxjumjggfpsoverghjgfjhthelazydog";
	public static String wordText9 = "THEJESSICAQUICKMINBROWNLEONARDFjghjhfjhgOXJUMPhjfhgfjhjghSOVERThjhHELAjfgjhgjfjfYDOG";
}
