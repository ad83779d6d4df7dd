/**
 * These fields are public static and not final. A value reassigned at run time is what every later
 * reader of the field receives.
 */
public class MD1 {
	
	public static String s0 = "fghdfwtjgthequickbrownfoxjumpsoverthelazydog";
	public static String s1 = "fgfhgfghjTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String s2 = "hjklyimcnthetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String s3 = "mfgjgnghnghjghTHETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String s4 = "jghfkkjhkggfhdrtheeddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String s5 = "fhthjTHEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String s6 = "fghjgykthevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String s7 = "luiyuftrTHEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String s8 = "kjuthejessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String s9 = "tfhfthdehththTHEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
}
