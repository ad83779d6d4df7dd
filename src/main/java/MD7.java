/**
 * Public static strings without final. A value set at run time replaces the one written here for
 * all later readers.
 */
public class MD7 {
	
	public static String s0 = "theghdhdhgfhgfhquickbrownfoxjumpsoverthelazydog";
	public static String s1 = "THEgfhfdhgfhgfhgfhgfhQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String s2 = "thetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String s3 = "THEghgfdhgfhgfhgdTENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String s4 = "thefhgdhgfdhgfhdfhfteddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String s5 = "THEwerwearwererEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String s6 = "thedsasdfrsdsdggsrdgtresvonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String s7 = "THErtehgfsdefrtsertgrgVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String s8 = "thersrgtfghtse4rgjessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String s9 = "THErsergdtghdsghhghJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
}
