/**
 * Public static, non-final strings. Each is read through the class name exactly as written, and a
 * run-time reassignment is seen by every later reader.
 */
public class WordTables6 {
	
	/**
	 * Here the extra letters follow jumps or JUMPS in every field, later in the text than in
	 * WordTables5.
	 */
	public static String wordText0 = "thequickbrownfoxjumpsdfsdoufytsdgofuidhiuzfhdubfsyueoverthelazydog";
	/**
	 * This is a plain static variable, not a constant, so the compiler does not copy its text into
	 * classes that read it; each read goes through this class and gets the value held at that
	 * moment.
	 */
	public static String wordText1 = "THEQUICKBROWNFOXJUMPSksbefiuhfisuebfuisdbfuyeOVERTHELAZYDOG";
	public static String wordText2 = "thetenquickvsbrownvitalogyfoxnocodejumpsseiofughsefufjbnhjbehyyieldoverbinauraltheriotactlazydog";
	public static String wordText3 = "THETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSsefsexdfhgfsrgtdrgdfgsfgsdYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String wordText4 = "theeddiequickstonebrownmikefoxjeffjumpsfsdyubfsbeybffybmattoverthelazydog";
	public static String wordText5 = "THEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSyisgheyiofghseofybseyfeyeyugfseMATTOVERTHELAZYDOG";
	public static String wordText6 = "thevonnegutquickhellerbrownproustfoxjoycejumpsesfjhsegfyuebfybsyuegfyugvbsbvhebeckettoversalingertherothlazyhemmingwaydog";
	public static String wordText7 = "THEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSsefesfjeysguegyfgfysbvyfsubveBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String wordText8 = "thejessicaquickminbrownleonardfoxjumpsyuegfeybfygseufygevyfeuyfyugfuysevfyuevoverthelazydog";
	public static String wordText9 = "THEJESSICAQUICKMINBROWNLEONARDFOXJUMPSsejkbfhsefhbsejkbfhbOVERTHELAZYDOG";
}
