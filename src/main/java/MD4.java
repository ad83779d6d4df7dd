/**
 * Public static, non-final strings. s0 to s9 follow the same field naming as the other MD classes,
 * while s10 onward hold interface text.
 */
public class MD4 {
	
	public static String s0 = "fgjdxgfdhgfhdfghgfhdxcfgbgfjfghdfzgfhgfdhthhthequickbrownfoxjumpsoverthelazydog";
	public static String s1 = "ghgfhgghgfhghjfyjkhyjdfhggfdjhhgfjTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String s2 = "hjgfhgdfgkjhsdfkgjhdfsjklgbsdfjklthetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String s3 = "ggdfsklgjhdfjlbgasdbgfsdhfjlbjksdbhTHETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String s4 = "gsdf;gklhsdfighdfkljgndrunrgfukfjkbgfjkbggtheeddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String s5 = "lskbgfdhbgfhdbghgbfrbgfhklbgylbrghbfhbgryTHEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String s6 = "aeioylkhdlskjfhdjkfhsdkjfhdksjfhsdkfuisbncdshythevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String s7 = "ipzsuhfdksunfusuefisubfibyusiudfpiueybebebeebhfbdyuTHEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String s8 = "skjbvfsykebfhbfdybfsyebfhjbsdyfbsjkebfhhdhbfthejessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String s9 = "jsbjfybdhjfdbsyebfdhsbdybfsdfhsydbfhdshfbsdybvfvsfjhsdTHEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
	
	/**
	 * s13 holds the same text as s10 but is a separate field. Changing one leaves the other as it
	 * was.
	 */
	public static String s10 = "Messages which score a probability of over ";
	public static String s11 = "will be marked as spam.";
	public static String s12 = "Probabilty Filter Settings:";
	public static String s18 = "The hash tables found are not compatible with this installation";
	public static String s19 = "Word List";
	public static String s21 = "MailDominion v1.1.0";
	public static String s22 = "About MailDominion";
	public static String s23 = "One Scan";
	public static String s24 = "Visit Homepage";
	public static String s25 = "Check for Updates";

	/**
	 * Field numbers are out of order from here on. Find fields by name, not by their position in
	 * the file.
	 */
	public static String s13 = "Messages which score a probability of over ";
	public static String s14 = "Cancel";
	public static String s15 = "Scanner";
	public static String s16 = "%";
	public static String s17 = "Probabilty is: ";
	public static String s20 = "OK";
}
