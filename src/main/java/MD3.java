/**
 * Public static strings that are not final. Reassigning one at run time affects every class that
 * reads it afterwards.
 */
public class MD3 {
	
	public static String s0 = "fthfthfthfththequickbrownfoxjumpsoverthelazydog";
	public static String s1 = "dthfyjjkdhfseTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String s2 = "fffsdfqrsqthetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String s3 = "fyjuiiojgTHETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String s4 = "tyjufjyugkuluokfjgyjghjgjjfhtheeddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String s5 = "hjfhkyjutrdugncvvtTHEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String s6 = "tfcjuyjyhj6yfcyjghjthevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String s7 = "jfgyjgfjjgfjybfgjgfjhTHEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String s8 = "jfcdjghjhgjhjthejessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String s9 = "ghjghjghjjhfthfthTHEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
}
