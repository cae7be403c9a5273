package com.zalretix.speaking.main;

/**
 * Holds one fixed table of sixty entries in six groups of ten, built once when the class is first
 * initialized. Titles are kept exactly as written, including trailing spaces and curly
 * apostrophes.
 */
public class DataManagerLanguageKorea {
	
    /**
     * The order of entries is tied to the file ids. The first value runs 1 to 6 and the second 0
     * to 9, and each entry takes DataManager.fileid[(first - 1) * 10 + second]. For example, (3,
     * 4) uses fileid[24] and (6, 9) uses fileid[59]. Inserting, removing or reordering a row
     * without renumbering the rest shifts this mapping. Because these reads run during static
     * initialization, DataManager.fileid must already hold at least 60 elements. Otherwise an
     * ArrayIndexOutOfBoundsException is thrown and this class fails to initialize.
     */
    static Data[] dataArray = {
    		new Data( 1 , 0, "Where to Live"           , DataManager.fileid[0 ] ),
    		new Data( 1 , 1, "What’s on TV? "          , DataManager.fileid[1 ] ),
    		new Data( 1 , 2, "How about a Pizza?"      , DataManager.fileid[2 ] ),
    		new Data( 1 , 3, "A Ham Sandwich "         , DataManager.fileid[3 ] ),
    		new Data( 1 , 4, "Time for Your Bath "     , DataManager.fileid[4 ] ),
    		new Data( 1 , 5, "Is It Raining?"          , DataManager.fileid[5 ] ),
    		new Data( 1 , 6, "It’s So Hot."            , DataManager.fileid[6 ] ),
    		new Data( 1 , 7, "A Snowman "              , DataManager.fileid[7 ] ),
    		new Data( 1 , 8, "A Chilly Day "           , DataManager.fileid[8 ] ),
    		new Data( 1 , 9, "See a Movie "            , DataManager.fileid[9 ] ),
    		new Data( 2 , 0, "Drinks"          , DataManager.fileid[10] ),
    		new Data( 2 , 1, "Snacks"          , DataManager.fileid[11] ),
    		new Data( 2 , 2, "Breakfast"       , DataManager.fileid[12] ),
    		new Data( 2 , 3, "Lunch"           , DataManager.fileid[13] ),
    		new Data( 2 , 4, "Dinner"          , DataManager.fileid[14] ),
    		new Data( 2 , 5, "Fruit"           , DataManager.fileid[15] ),
    		new Data( 2 , 6, "Salads"          , DataManager.fileid[16] ),
    		new Data( 2 , 7, "Desserts"        , DataManager.fileid[17] ),
    		new Data( 2 , 8, "Ordering Food"   , DataManager.fileid[18] ),
    		new Data( 2 , 9, "Where to Buy Food " , DataManager.fileid[19] ),
    		new Data( 3 , 0, "Beautiful Hawaii "    , DataManager.fileid[20] ),
    		new Data( 3 , 1, "The Airport"          , DataManager.fileid[21] ),
    		new Data( 3 , 2, "A Christmas Flight "  , DataManager.fileid[22] ),
    		new Data( 3 , 3, "A Cruise "            , DataManager.fileid[23] ),
    		new Data( 3 , 4, "I Feel Like Chinese " , DataManager.fileid[24] ),
    		new Data( 3 , 5, "A Slow Burger "       , DataManager.fileid[25] ),
    		new Data( 3 , 6, "A Good Lunch "        , DataManager.fileid[26] ),
    		new Data( 3 , 7, "A Real Meal "         , DataManager.fileid[27] ),
    		new Data( 3 , 8, "The ATM "             , DataManager.fileid[28] ),
    		new Data( 3 , 9, "The Grand Canyon "    , DataManager.fileid[29] ),
    		new Data( 4 , 0, "Buying Flowers"         , DataManager.fileid[30] ),
    		new Data( 4 , 1, "Shopping for New Clothes " , DataManager.fileid[31] ),
    		new Data( 4 , 2, "Exchanging a Dress"     , DataManager.fileid[32] ),
    		new Data( 4 , 3, "Trying on a New Outfit" , DataManager.fileid[33] ),
    		new Data( 4 , 4, "Negotiating a Price"    , DataManager.fileid[34] ),
    		new Data( 4 , 5, "Returning a Defective Item", DataManager.fileid[35] ),
    		new Data( 4 , 6, "Going to an Antique Shop" , DataManager.fileid[36] ),
    		new Data( 4 , 7, "Grocery Shopping "      , DataManager.fileid[37] ),
    		new Data( 4 , 8, "Shopping Budget"        , DataManager.fileid[38] ),
    		new Data( 4 , 9, "Making a Shopping List" , DataManager.fileid[39] ),
    		new Data( 5 , 0, "Calling a Friend"   , DataManager.fileid[40] ),
    		new Data( 5 , 1, "Describing People"  , DataManager.fileid[41] ),
    		new Data( 5 , 2, "Expressing Concern" , DataManager.fileid[42] ),
    		new Data( 5 , 3, "Expressing Joy"     , DataManager.fileid[43] ),
    		new Data( 5 , 4, "Complimenting "     , DataManager.fileid[44] ),
    		new Data( 5 , 5, "Leisure Activities" , DataManager.fileid[45] ),
    		new Data( 5 , 6, "Favorite Movie"     , DataManager.fileid[46] ),
    		new Data( 5 , 7, "Sports"             , DataManager.fileid[47] ),
    		new Data( 5 , 8, "Sharing News"       , DataManager.fileid[48] ),
    		new Data( 5 , 9, "Receiving Visitors" , DataManager.fileid[49] ),
    		new Data( 6 , 0, "Job Interview "           , DataManager.fileid[50] ),
    		new Data( 6 , 1, "Accepting a Job Offer "   , DataManager.fileid[51] ),
    		new Data( 6 , 2, "Talking on the Phone "    , DataManager.fileid[52] ),
    		new Data( 6 , 3, "Making a Request"         , DataManager.fileid[53] ),
    		new Data( 6 , 4, "Offering Help"            , DataManager.fileid[54] ),
    		new Data( 6 , 5, "Asking for Help"          , DataManager.fileid[55] ),
    		new Data( 6 , 6, "Making a Phone Call "     , DataManager.fileid[56] ),
    		new Data( 6 , 7, "Making Promises "         , DataManager.fileid[57] ),
    		new Data( 6 , 8, "Making an Appointment"    , DataManager.fileid[58] ),
    		new Data( 6 , 9, "Asking for Permission "   , DataManager.fileid[59] ),
    };

}
