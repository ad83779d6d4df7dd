/**
 * Public static strings, not final. Any class can reassign a value while running, and later reads
 * of the field return the new value.
 */
public class WordTables5 {
	
	/**
	 * Unlike the tables whose extra letters lead each string, here the run of extra letters sits
	 * inside the text, right after brown or BROWN.
	 */
	public static String wordText0 = "thequickbrownlsdkfjhsdlkfhlkdjfhlsdaygfasdliybsjfasdjlbfoxjumpsoverthelazydog";
	/**
	 * A reassignment replaces the reference the field holds; a String cannot change, so a caller
	 * that kept the earlier value still has the earlier text.
	 */
	public static String wordText1 = "THEQUICKBROWNofiasghefydbfbdfybasodyubfyuasbefuhFOXJUMPSOVERTHELAZYDOG";
	public static String wordText2 = "thetenquickvsbrownfdasjgydfjhdbfaseybfdfhbdytfvguyvdsvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String wordText3 = "THETENQUICKVSBROWNdsfjsdgfydfkbvfdsfVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String wordText4 = "theeddiequickstonebrownsuidfygsbydyubvsdobfuobfsdmikefoxjeffjumpsmattoverthelazydog";
	public static String wordText5 = "THEEDDIEQUICKSTONEBROWNskfjsdgfuysfdjbfhstyvfousefjvskvfdMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String wordText6 = "thevonnegutquickhellerbrownugysfhdbvjfproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String wordText7 = "THEVONNEGUTQUICKHELLERBROWNsiudgfoysgfodgfyusdgdfdPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String wordText8 = "thejessicaquickminbrownjgdsfyogyusgdfuybvfsdleonardfoxjumpsoverthelazydog";
	public static String wordText9 = "THEJESSICAQUICKMINBROWNdfuygsdfybhbfsdhbfsdhbhdbhdfLEONARDFOXJUMPSOVERTHELAZYDOG";
}
