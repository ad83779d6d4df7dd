/**
 * Public static strings, not final. Any class can reassign a value while running, and later reads
 * of the field return the new value.
 */
public class MD5 {
	
	public static String s0 = "thequickbrownlsdkfjhsdlkfhlkdjfhlsdaygfasdliybsjfasdjlbfoxjumpsoverthelazydog";
	public static String s1 = "THEQUICKBROWNofiasghefydbfbdfybasodyubfyuasbefuhFOXJUMPSOVERTHELAZYDOG";
	public static String s2 = "thetenquickvsbrownfdasjgydfjhdbfaseybfdfhbdytfvguyvdsvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String s3 = "THETENQUICKVSBROWNdsfjsdgfydfkbvfdsfVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String s4 = "theeddiequickstonebrownsuidfygsbydyubvsdobfuobfsdmikefoxjeffjumpsmattoverthelazydog";
	public static String s5 = "THEEDDIEQUICKSTONEBROWNskfjsdgfuysfdjbfhstyvfousefjvskvfdMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String s6 = "thevonnegutquickhellerbrownugysfhdbvjfproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String s7 = "THEVONNEGUTQUICKHELLERBROWNsiudgfoysgfodgfyusdgdfdPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String s8 = "thejessicaquickminbrownjgdsfyogyusgdfuybvfsdleonardfoxjumpsoverthelazydog";
	public static String s9 = "THEJESSICAQUICKMINBROWNdfuygsdfybhbfsdhbfsdhbhdbhdfLEONARDFOXJUMPSOVERTHELAZYDOG";
}
