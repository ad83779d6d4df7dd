/**
 * Public static, non-final strings. wordText0 to wordText9 follow the same field naming as the other
 * word tables, while the named fields after them hold interface text.
 */
public class WordTables4 {
	
	public static String wordText0 = "fgjdxgfdhgfhdfghgfhdxcfgbgfjfghdfzgfhgfdhthhthequickbrownfoxjumpsoverthelazydog";
	public static String wordText1 = "ghgfhgghgfhghjfyjkhyjdfhggfdjhhgfjTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG";
	public static String wordText2 = "hjgfhgdfgkjhsdfkgjhdfsjklgbsdfjklthetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauraltheriotactlazydog";
	public static String wordText3 = "ggdfsklgjhdfjlbgasdbgfsdhfjlbjksdbhTHETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHERIOTACTLAZYDOG";
	public static String wordText4 = "gsdf;gklhsdfighdfkljgndrunrgfukfjkbgfjkbggtheeddiequickstonebrownmikefoxjeffjumpsmattoverthelazydog";
	public static String wordText5 = "lskbgfdhbgfhdbghgbfrbgfhklbgylbrghbfhbgryTHEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHELAZYDOG";
	public static String wordText6 = "aeioylkhdlskjfhdjkfhsdkjfhdksjfhsdkfuisbncdshythevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingertherothlazyhemmingwaydog";
	public static String wordText7 = "ipzsuhfdksunfusuefisubfibyusiudfpiueybebebeebhfbdyuTHEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEROTHLAZYHEMMINGWAYDOG";
	public static String wordText8 = "skjbvfsykebfhbfdybfsyebfhjbsdyfbsjkebfhhdhbfthejessicaquickminbrownleonardfoxjumpsoverthelazydog";
	public static String wordText9 = "jsbjfybdhjfdbsyebfdhsbdybfsdfhsydbfhdshfbsdybvfvsfjhsdTHEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHELAZYDOG";
	
	/**
	 * thresholdPrefixAlt holds the same text as thresholdPrefix but is a separate field. Changing one
	 * leaves the other as it was.
	 */
	public static String thresholdPrefix = "Messages which score a probability of over ";
	public static String spamNotice = "will be marked as spam.";
	public static String filterSettingsTitle = "Probabilty Filter Settings:";
	public static String incompatibleTablesMessage = "The hash tables found are not compatible with this installation";
	public static String wordListLabel = "Word List";
	public static String s21 = "MailDominion v1.1.0";
	public static String aboutTitle = "About MailDominion";
	public static String oneScanLabel = "One Scan";
	public static String homepageLabel = "Visit Homepage";
	public static String updateLabel = "Check for Updates";

	/**
	 * Find fields by name, not by their position in the file.
	 */
	public static String thresholdPrefixAlt = "Messages which score a probability of over ";
	public static String cancelLabel = "Cancel";
	public static String scannerTitle = "Scanner";
	public static String percentSign = "%";
	public static String probabilityLabel = "Probabilty is: ";
	public static String okLabel = "OK";
}
