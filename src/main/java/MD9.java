/**
 * Every member is static, so creating an instance gives no extra state.
 */
public class MD9 {
    public MD9() {
    }
		
    /**
     * Public and not final, so each string can be reassigned from any class, changing what every
     * later reader gets.
     */
    public static String s0 = "thequickbsdgfdhgfrownfoxjumpsovhgjghfjferthelazydog";
    public static String s1 = "THEQUICjhfjBROWNFfjjOXJUMPSOVEghjghfTHELAZYDOG";
	
    public static String s2 = "thetenquickvsfjgfjrownvitalogyfoxnocodejumghfjgsyieldoverbinauraltheriotactlazydog";
    public static String s3 = "THETENQUIjfhjhfjCKVSBROWNVITAjghOGYFOXNOCODEJUMPSYgfjjfhgELDOhjhelazydog";
	
    public static String s4 = "hgfhdfhgdhgfhgfdhtheeddiequickstonebrownmikefoxjeffjumpsmattovertherdhdtrhthtrdhgfhgdlazydog";
    public static String s5 = "THEEghjDDIEQUhjhCKSTONEBRghjfgjOWNfghjMIKEFOXJEFFJUjjfjhgMPSMATTOVERTHELAZYDOG";
				
    public static String s6 = "thevjghjgfonnegughjghghfhquickhelfghjerbrohjhfjwngfjhgproustfoxjoycjgfjjumpsbeckettohversalingertherothlazyhemmingwaydog"; 
    public static String s7 = "THEVONgfjNEGUTQUICjghjHELLghjgfERBROjPROUSTFOXJOhjCEJUMPgfjfjhgSBECKETTOVERSALINGERTHEROghjgfjjTHLAZYHEMghfjfgjMINGWAYDOGfj";
	
    public static String s8 = "thejghfjgjjessicaquickghjminbrownfjhfhjghfjfleonardfoxjumpsovejghjgfjfrthelazydog";
    public static String s9 = "THEJESSICAhjfjhQUICKMINBROWNLfghjghjEONARDFOXJUMfjhgjhgjfgjhfPSOVERTHELAZYDOG /";
}
