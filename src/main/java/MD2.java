/**
 * Public static, non-final strings. Each is read exactly as written, so changing any character
 * changes what every reader receives.
 */
public class MD2 {
	
	public static String s0 = "gfhgfhfhjgfjftrhthequickbrownfoxjumpsoverthelazydog";
	public static String s1 = "fgyjgujfdt5hfthfthTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String s2 = "gyjkgfjfthhftthtrhthetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String s3 = "tdhfydrgtfhjygfyTHETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String s4 = "hrthydffthtyhfthfttheeddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String s5 = "hfjgykyhttfhgfh5thTHEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String s6 = "fthfthfthththevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String s7 = "tfhfthfthfthfthfththfththdeTHEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String s8 = "fhdhtfhjyjgyjnftyhtfhthejessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String s9 = "fhdthyfgjgfhfthhfthfthTHEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
}
