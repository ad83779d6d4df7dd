/**
 * Holds shared strings as public static fields that are not final. Any class may reassign them at
 * run time, and readers see the current value through the class name.
 */
public class MD0 {
	
	public static String s0 = "thequhgfjfgkbrownfojgfjfhjghfjjumpsojghjverthefjghjgfjgfjghjghlazydog";
	public static String s1 = "THEQUICKBhfhjhgfjhfROWNFOXJUMPSgfjghfjfOVERTHELAZhfjghjgfjhfjDOG";
	public static String s2 = "thetenqgjgfjfjickvsbrowgjnvitalogyfoxfnocodejghjhumpsyigfjgfjgfeldoverbinauraltheriotactlazydog";
	public static String s3 = "THETgfjgfjENQUICKVSBROghjjfgfjWNVITALOGYFOXNOCODghfjfjghfjEJUMPSYgfjghfjfIELDOVERBIgghjghfNAURALTHERIOTACTLAZYDOG";
	public static String s4 = "theeddiequickstonebrownmikefogfxjghfjjjeffjumpsmatgfjghfjtoverthjgfjgfhelazydog";
	public static String s5 = "THEEDDIEQUICKSTONEBROWNMIKEFfgjghOXJEFFJUMPfjfjfSMjgfjghjghTTOjgfjgfjfRTHELAZYDOG";
	public static String s6 = "thevonnegutquickhellerbrownproustfofjhjjoycejumpsbeckefgjgfjghttoversaligfjhfjngertherothhfjghfjfgjlazjhfjghyhemmingwaydog";
	public static String s7 = "THEVONNEGUTQUICKHELLERBROWNPgfjfgjROUSTFOXJOYCEJUMPhfjjSBECKETTOVERSALghghjghNGERTHERfhjOTHLAZggfjjgfYHEMMINGWAYDOG";
	public static String s8 = "thejessicaquickminbrownleonardfoxjumjggfpsoverghjgfjhthelazydog";
	public static String s9 = "THEJESSICAQUICKMINBROWNLEONARDFjghjhfjhgOXJUMPhjfhgfjhjghSOVERThjhHELAjfgjhgjfjfYDOG";
}
