/**
 * Holds ten public static, non-final String fields, wordText0 to wordText9. The same field names
 * appear in HelpTexts and the word table classes, but each class keeps its own separate values, so
 * code must name the class it reads from.
 */
public class StatusTexts {
    /**
     * Creating an instance gives no separate copy of the fields, since they are static and shared
     * by all users of the class.
     */
    public StatusTexts() {
    }
		
    public static String wordText0 = "thequickbsdgfdhgfrownfoxjumpsovhgjghfjferthelazydog";
    public static String wordText1 = "THEQUICjhfjBROWNFfjjOXJUMPSOVEghjghfTHELAZYDOG";
	
    public static String wordText2 = "thetenquickvsfjgfjrownvitalogyfoxnocodejumghfjgsyieldoverbinauraltheriotactlazydog";
    public static String wordText3 = "THETENQUIjfhjhfjCKVSBROWNVITAjghOGYFOXNOCODEJUMPSYgfjjfhgELDOhjhelazydog";
	
    public static String wordText4 = "hgfhdfhgdhgfhgfdhtheeddiequickstonebrownmikefoxjeffjumpsmattovertherdhdtrhthtrdhgfhgdlazydog";
    public static String wordText5 = "THEEghjDDIEQUhjhCKSTONEBRghjfgjOWNfghjMIKEFOXJEFFJUjjfjhgMPSMATTOVERTHELAZYDOG";
				
    public static String wordText6 = "thevjghjgfonnegughjghghfhquickhelfghjerbrohjhfjwngfjhgproustfoxjoycjgfjjumpsbeckettohversalingertherothlazyhemmingwaydog"; 
    public static String wordText7 = "THEVONgfjNEGUTQUICjghjHELLghjgfERBROjPROUSTFOXJOhjCEJUMPgfjfjhgSBECKETTOVERSALINGERTHEROghjgfjjTHLAZYHEMghfjfgjMINGWAYDOGfj";
	
    public static String wordText8 = "thejghfjgjjessicaquickghjminbrownfjhfhjghfjfleonardfoxjumpsovejghjgfjfrthelazydog";
    public static String wordText9 = "THEJESSICAhjfjhQUICKMINBROWNLfghjghjEONARDFOXJUMfjhgjhgjfgjhfPSOVERTHELAZYDOG /";
}
