/**
 * Public static, non-final strings. Each is read through the class name exactly as written, and a
 * run-time reassignment is seen by every later reader.
 */
public class MD6 {
	
	public static String s0 = "thequickbrownfoxjumpsdfsdoufytsdgofuidhiuzfhdubfsyueoverthelazydog";
	public static String s1 = "THEQUICKBROWNFOXJUMPSksbefiuhfisuebfuisdbfuyeOVERTHELAZYDOG";
	public static String s2 = "thetenquickvsbrownvitalogyfoxnocodejumpsseiofughsefufjbnhjbehyyieldoverbinauraltheriotactlazydog";
	public static String s3 = "THETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSsefsexdfhgfsrgtdrgdfgsfgsdYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String s4 = "theeddiequickstonebrownmikefoxjeffjumpsfsdyubfsbeybffybmattoverthelazydog";
	public static String s5 = "THEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSyisgheyiofghseofybseyfeyeyugfseMATTOVERTHELAZYDOG";
	public static String s6 = "thevonnegutquickhellerbrownproustfoxjoycejumpsesfjhsegfyuebfybsyuegfyugvbsbvhebeckettoversalingertherothlazyhemmingwaydog";
	public static String s7 = "THEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSsefesfjeysguegyfgfysbvyfsubveBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String s8 = "thejessicaquickminbrownleonardfoxjumpsyuegfeybfygseufygevyfeuyfyugfuysevfyuevoverthelazydog";
	public static String s9 = "THEJESSICAQUICKMINBROWNLEONARDFOXJUMPSsejkbfhsefhbsejkbfhbOVERTHELAZYDOG";
}
