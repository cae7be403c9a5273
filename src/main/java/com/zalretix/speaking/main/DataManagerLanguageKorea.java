/*
 * Holds two parallel static tables for sixty lessons: one row of header data per lesson in
 * dataArray, and one list of timed dialog lines per lesson in itemArray. Both are filled by static
 * initializers the first time the class is initialized, and no method here changes them
 * afterwards. Position i in dataArray and row i in itemArray are meant to sit side by side, but
 * the only thing tying them together is that both keep the same order. Reading either table first
 * forces class initialization, so DataManager.fileid has to be usable by then.
 */
package com.zalretix.speaking.main;

/**
 * Holds one fixed table of sixty entries in six groups of ten, built once when the class is first
 * initialized. Titles are kept exactly as written, including trailing spaces and curly
 * apostrophes.
 *
 * Static table of lesson dialogs. Each row is one script, and each PlayItem in it is one line
 * of the dialog with its timing, Korean text and English text.
 */
public class DataManagerLanguageKorea {
	
    /**
     * The first two arguments of each entry give a group from 1 to 6 and a slot from 0 to 9, and
     * the fileid index is always (group − 1) × 10 + slot. For example, Data(3, 4, …) reads
     * fileid[24], because (3 − 1) × 10 + 4 = 24. Entry i therefore reads fileid[i]. Because
     * DataManager.fileid is read while this class is being initialized, it needs at least sixty
     * elements by then. A shorter array throws ArrayIndexOutOfBoundsException, and the JVM reports
     * that as ExceptionInInitializerError.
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

    static PlayItem[][] itemArray = {
	//----- 0 -----
        {
            new PlayItem(0,0,0,8967,"\uc5b4\ub514 \uc0ac\uc138\uc694?","Where do you live?"),
            new PlayItem(0,1,8967,12734,"\uc0cc\ub514\uc5d0\uace0\uc5d0 \uc0bd\ub2c8\ub2e4.","I live in San Diego."),
            new PlayItem(0,2,12734,15158,"\uc0cc\ub514\uc5d0\uace0\uac00 \uc5b4\ub514\uc5d0 \uc788\ub098\uc694?","Where is San Diego?"),
            new PlayItem(0,3,15158,18671,"\uce98\ub9ac\ud3ec\ub2c8\uc544\uc5d0 \uc788\uc2b5\ub2c8\ub2e4.","It\u2019s in California"),
            new PlayItem(0,4,18671,22495,"\ubd81 \uce98\ub9ac\ud3ec\ub2c8\uc544 \uc778\uac00\uc694?","Is it in northern California?"),
            new PlayItem(0,5,22495,26615,"\uc544\ub1e8, \ub0a8\ubd80 \uce98\ub9ac\ud3ec\ub2c8\uc544\uc5d0 \uc788\uc2b5\ub2c8\ub2e4.","No. It\u2019s in southern California"),
            new PlayItem(0,6,26615,30605,"\uc0cc\ub514\uc5d0\uace0\ub294 \ud070 \ub3c4\uc2dc\uc778\uac00\uc694?","Is San Diego a big city?"),
            new PlayItem(0,7,30605,33282,"\uc544\uc8fc \ud07d\ub2c8\ub2e4","It\u2019s pretty big."),
            new PlayItem(0,8,33282,36518,"\uc544\uc8fc \ud070\ub2e4\ub294 \uac74 \uc5b4\ub290\uc815\ub3c4\uc758 \ud06c\uae30\uc778\uac00\uc694?","How big is pretty big?"),
            new PlayItem(0,9,36518,40523,"\uc57d \ubc31\ub9cc \uba85\uc758 \uc778\uad6c\uac00 \uc788\uc2b5\ub2c8\ub2e4.","It has about 1 million people."),
            new PlayItem(0,10,40523,44357,"\ub85c\uc2a4\uc564\uc824\ub808\uc2a4\ub294 \uc5bc\ub9c8\ub098 \ud070\uac00\uc694?","How big is Los Angeles?"),
            new PlayItem(0,11,44357,48114,"\uadf8\uacf3\uc740 \uc57d 4 \ubc31\ub9cc\uba85\uc758 \uaddc\ubaa8\uc8e0","It has about 4 million people")
        },
      //----- 1 -----
        {
            new PlayItem(1,0,0,5147,"\ub530\ubd84\ud574","I\u2019m bored."),
            new PlayItem(1,1,5147,7507,"TV \uc5d0\uc11c \ubb50\ud558\uc9c0?","What\u2019s on TV?"),
            new PlayItem(1,2,7507,9541,"\ubcfc\uac70 \uc5c6\uc5b4","Nothing."),
            new PlayItem(1,3,9541,13425,"\uc544\ub2c8 \ubd84\uba85 \ubb50 \ud560 \ud150\ub370","There must be something on TV!"),
            new PlayItem(1,4,13425,16171,"\uc7ac\ubbf8\uc788\ub294\uac70 \uc5c6\ub2e4\ub2c8\uae4c","Nothing that\u2019s interesting."),
            new PlayItem(1,5,16171,19842,"\uc0c8\ub85c\ud558\ub294 \uac8c\uc784\uc1fc \ubcfc\ub798?","What about that new game show?"),
            new PlayItem(1,6,19842,22063,"\uadf8\uac8c \ubb54\ub370?","Which one?"),
            new PlayItem(1,7,22063,24922,"Deal or No Deal","Deal or No Deal"),
            new PlayItem(1,8,24922,27666,"\ub18d\ub2f4\ud558\ub2c8?","Tell me you\u2019re joking."),
            new PlayItem(1,9,27666,30491,"\uadf8 \uc1fc \uc7ac\ubbf8\uc788\ub358\ub370","I love that show."),
            new PlayItem(1,10,30491,35147,"\ub098\ub3c4 \ud55c\ubc88 \ubd24\ub294\ub370 \uc774\uc81c \uc548\ubd10","I watched it once. That was enough."),
            new PlayItem(1,11,35147,40914,"\uc9c0\uae08 \ud55c\ub2e4.  \uac19\uc774 \ubcf4\uc790","It\u2019s on right now. Let\u2019s watch it together.")
        },
     
        //----- 2 -----
        {
            new PlayItem(2,0,0,5794,"\uc800\ub141\uc5d0 \ubb50 \uba39\uc8e0?","What\u2019s for dinner?"),
            new PlayItem(2,1,5794,8137,"\ub098\ub3c4 \ubaa8\ub974\uaca0\ub2e4","I\u2019m not sure."),
            new PlayItem(2,2,8137,10843,"\ud53c\uc790 \uc5b4\ub54c\uc694?","How about a pizza?"),
            new PlayItem(2,3,10843,14361,"\uc810\uc2ec\uc5d0 \uba39\uc5c8\uc796\ub2c8","You had pizza for lunch."),
            new PlayItem(2,4,14361,17410,"\uadf8\ub798\ub3c4 \ub09c \ud53c\uc790\uac00 \ub108\ubb34 \uc88b\uc544\uc694","But I love pizza."),
            new PlayItem(2,5,17410,20931,"\ub2e4\ub4e4 \ud53c\uc790\ub97c \uc88b\uc544\ud558\uc9c0","Everybody loves pizza."),
            new PlayItem(2,6,20931,25312,"\uadf8\ub7f0\ub370 \uc65c \uc800\ub141\uc5d0 \ud53c\uc790 \uba39\uc73c\uba74 \uc548\ub418\ub098\uc694?","So why can\u2019t I have pizza for dinner?"),
            new PlayItem(2,7,25312,28593,"\uace8\uace0\ub8e8 \uba39\uc5b4\uc57c \ud558\ub2c8\uae4c","Because you need variety."),
            new PlayItem(2,8,28593,31181,"\uace8\uace0\ub8e8 \uba39\ub294\ub2e4\ub294\uac8c \ubb34\uc2a8 \ub73b\uc774\uc5d0\uc694?","What\u2019s 'variety'?"),
            new PlayItem(2,9,31181,36725,"\uadf8\uac74 \ud56d\uc0c1 \uac19\uc740 \uac70 \ub9d0\uace0 \uc880 \ub2e4\ub978 \uac78 \uba39\ub294\ub2e4\ub294 \uac70\uc57c","Different things\u2014not the same thing all the time."),
            new PlayItem(2,10,36725,43082,"\uadf8\ub7fc \uce58\uc988 \ud53c\uc790 \ub300\uc2e0 \ud398\ud398\ub85c\ub2c8 \ud53c\uc790 \uba39\uc73c\uba74 \ub418\uaca0\ub124\uc694","You mean, like a pepperoni pizza instead of a cheese pizza?"),
            new PlayItem(2,11,43082,48300,"\uc544\ub2c8 \uadf8\uac8c \uc544\ub2c8\uace0 \ud53c\uc790 \ub300\uc2e0 \uc0d0\ub7ec\ub4dc\ub97c \uba39\uc544\uc57c \ud55c\ub2e4\ub294 \ub73b\uc774\ub780\ub2e4","No, I mean a salad instead of a pizza.")
        },
     
        //----- 3 -----
        {
            new PlayItem(3,0,0,5983,"\ubb50 \uba39\uc744\uac70 \uc788\uc5b4\uc694?","What is there to eat?"),
            new PlayItem(3,1,5983,10041,"\ub098\ub3c4 \ubaa8\ub974\uaca0\ub2e4,  \ub0c9\uc7a5\uace0\uc5d0 \uac00\ubd10","I don\u2019t know. Look in the fridge."),
            new PlayItem(3,2,10041,13367,"\uc0cc\ub4dc\uc704\uce58 \ub9cc\ub4e4\uc5b4 \uba39\uc73c\uba74 \ub418\uaca0\ub124\uc694","I think I\u2019ll make a sandwich."),
            new PlayItem(3,3,13367,15711,"\uc5b4\ub5a4 \uc0cc\ub4dc\uc704\uce58?","What kind?"),
            new PlayItem(3,4,15711,18265,"\ud584 \uc0cc\ub4dc\uc704\uce58\uc694","A ham sandwich."),
            new PlayItem(3,5,18265,21567,"\ube75\uc740 \ucc2c\uc7a5\uc5d0 \uc788\ub2e4","The bread is in the cabinet."),
            new PlayItem(3,6,21567,24209,"\uba38\uc2a4\ud0c0\ub4dc \uc18c\uc2a4\ub294 \uc5b4\ub514 \uc788\uc5b4\uc694?","Where\u2019s the mustard?"),
            new PlayItem(3,7,24209,27496,"\uadf8\uac74 \ub0c9\uc7a5\uace0\uc5d0 \uc788\uc744 \uac83 \uac19\uc740\ub370","It\u2019s in the fridge, I think."),
            new PlayItem(3,8,27496,33024,"\uc544 \uc5ec\uae30 \uc788\ub124\uc694 \uc0cc\ub4dc\uc704\uce58 \ub4dc\uc2e4\uac70\uc5d0\uc694?","Oh, yes, here it is. Do you want a sandwich?"),
            new PlayItem(3,9,33024,35791,"\uadf8\ub798 \uc88b\uc9c0","Yes, that sounds nice."),
            new PlayItem(3,10,35791,39027,"\uac10\uc790 \uce69\ub3c4 \uacc1\ub4e4\uc77c\uae4c\uc694?","How about some potato chips?"),
            new PlayItem(3,11,39027,43200,"\uadf8\ub798 \ud53c\ud074\ub3c4 \uc788\uc73c\uba74 \ub123\uc73c\ub834","Yes. And a pickle, if we have any.")
        },
     
        //----- 4 -----
        {
            new PlayItem(4,0,0,7202,"\uc6b0\ub9ac \uaf2c\ub9c8 \uc219\ub140 , \ubaa9\uc695\ud560 \uc2dc\uac04\uc774\ub2e4","It\u2019s time for your bath, young lady."),
            new PlayItem(4,1,7202,11068,"\uc5c4\ub9c8 \uc800 \uc548 \ub354\ub7ec\uc6b4\ub370\uc694","But, Mom, I\u2019m not dirty."),
            new PlayItem(4,2,11068,14450,"\uadf8\ub798\ub3c4 \ubaa9\uc695\uc740 \ub9e4\uc77c \ud574\uc57c \ub41c\ub2e8\ub2e4","You need a bath every day."),
            new PlayItem(4,3,14450,15963,"\uc65c\uc694?","Why?"),
            new PlayItem(4,4,15963,20121,"\uc65c\ub0d0\ud558\uba74 \ub108\ub3c4 \uc548\uc88b\uc740 \ub0c4\uc0c8\ub294  \uc2eb\uc5b4\ud558\ub2c8\uae4c","Because you don\u2019t want to smell bad."),
            new PlayItem(4,5,20121,23274,"\ub098\uc05c \ub0c4\uc0c8 \uc548\ub098\ub294\ub370","I don\u2019t smell bad."),
            new PlayItem(4,6,23274,26025,"\uadf8\uac74 \ub108\uc0dd\uac01\uc774\uc9c0","That\u2019s what you think."),
            new PlayItem(4,7,26025,30442,"\ub098\uc05c \ub0c4\uc0c8 \ub098\uba74  \uc81c\uac00 \uba3c\uc800 \ub9e1\uc8e0","If I smelled bad, I could smell me."),
            new PlayItem(4,8,30442,33286,"\ub09c \ub108\ud55c\ud14c \ub0c4\uc0c8\uac00 \ub098\ub294\ub370","I can smell you."),
            new PlayItem(4,9,33286,36874,"\uc5c4\ub9c8\ud55c\ud14c\ub3c4 \ub0c4\uc0c8\uac00 \ub098\uc694","I can smell you, too."),
            new PlayItem(4,10,36874,39898,"\uadf8\uac74 \ud5a5\uc218 \ub0c4\uc0c8\uc57c","That\u2019s my perfume."),
            new PlayItem(4,11,39898,42898,"\uc804 \uc5b8\uc81c \ud5a5\uc218 \uc4f8 \uc218 \uc788\uc5b4\uc694?","When can I wear perfume?")
        },
     
        //----- 5 -----
        {
            new PlayItem(5,0,0,5575,"\ub0a0\uc528 \uc880 \uc5b4\ub54c\uc694?","What\u2019s the weather like?"),
            new PlayItem(5,1,5575,9576,"\uae00\uc384, \ub098\ub3c4 \ubc29\uae08 \uc77c\uc5b4\ub098\uc11c \uc798 \ubaa8\ub974\uaca0\ub124\uc694.","I don\u2019t know. I just woke up."),
            new PlayItem(5,2,9576,13010,"\ubc14\uae65 \uc880 \ub0b4\ub2e4 \ubcf4\uc2e4\ub798\uc694?","Why don\u2019t you look outside?"),
            new PlayItem(5,3,13010,17234,"\uc54c\uc558\uc5b4\uc694, \ube44\uac00 \uc62c \uac83 \uac19\uc740\ub370\uc694.","Okay. It looks like rain."),
            new PlayItem(5,4,17234,20424,"\uc5b4\ub5bb\uac8c \uc54c\uc544\uc694?","Why do you say that?"),
            new PlayItem(5,5,20424,23033,"\ud558\ub298\uc774 \ud750\ub9ac\ub124\uc694.","The sky is gray."),
            new PlayItem(5,6,23033,26570,"\uc9c0\uae08 \ube44\uac00 \uc624\uace0 \uc788\ub098\uc694?","Is it raining right now?"),
            new PlayItem(5,7,26570,28223,"\uc544\ub2c8\uc694","No."),
            new PlayItem(5,8,28223,30799,"\uc5b4\ub5bb\uac8c \uc544\uc138\uc694?","How do you know?"),
            new PlayItem(5,9,30799,33859,"\ub545\uc774 \uc816\uc9c0 \uc54a\uc558\uc5b4\uc694.","The street isn\u2019t wet."),
            new PlayItem(5,10,33859,37487,"\uadf8\ub7fc \uc1fc\ud551 \uac00\uc57c \uaca0\ub124\uc694","I have to go shopping today."),
            new PlayItem(5,11,37487,40911,"\uc6b0\uc0b0 \uac00\uc838 \uac00\uc138\uc694","You\u2019d better take an umbrella.")
        },
     
        //----- 6 -----
        {
            new PlayItem(6,0,0,7084,"\uc9c4\uc9dc \ub108\ubb34 \ub365\ub124\uc694","I can\u2019t believe how hot it is."),
            new PlayItem(6,1,7084,10446,"\uc544\uc9c1 12\uc2dc\ub3c4 \uc548\ub410\ub294\ub370","It\u2019s not even noon yet."),
            new PlayItem(6,2,10446,13684,"\ub354 \ucc0c\uaca0\uc5b4\uc694.","That means it will get hotter."),
            new PlayItem(6,3,13684,17410,"\ub354\uc704 \ub55c\uc5d0 \uc8fd\uaca0\uc5b4\uc694.","I am dying from the heat."),
            new PlayItem(6,4,17410,20439,"\uc5d0\uc5b4\ucee8 \ucf1c\uc694.","Turn on the air conditioner."),
            new PlayItem(6,5,20439,23284,"\uace0\uc7a5 \ub0ac\uc5b4\uc694.","It doesn\u2019t work."),
            new PlayItem(6,6,23284,25587,"\uc65c\uc694?","What happened?"),
            new PlayItem(6,7,25587,27806,"\ubaa8\ub974\uaca0\uc5b4\uc694.","I don\u2019t know."),
            new PlayItem(6,8,27806,31144,"\uc218\ub9ac\uc13c\ud130\uc5d0 \uc5f0\ub77d\ud588\ub098\uc694?","Did you call the repairman?"),
            new PlayItem(6,9,31144,33196,"\ud588\uc5b4\uc694.","Of course."),
            new PlayItem(6,10,33196,35596,"\uc5b8\uc81c \uc628\ub370\uc694?","When is he coming?"),
            new PlayItem(6,11,35596,40658,"\ubc14\ube60\uc11c \ub2e4\uc74c\uc8fc\uc5d0 \uc628\ub370\uc694.","He\u2019s busy. He said next week.")
        },
     
        //----- 7 -----
        {
            new PlayItem(7,0,0,6624,"\uaca8\uc6b8\uc774 \uc624\uba74 \uc88b\uaca0\uc5b4\uc694.","I\u2019ll be glad when winter comes."),
            new PlayItem(7,1,6624,8731,"\uc65c\uc694?","Why is that?"),
            new PlayItem(7,2,8731,12088,"\ub208\uc774 \uc88b\uc544\uc11c\uc694.","Because I love the snow."),
            new PlayItem(7,3,12088,15393,"\ub9de\uc544\uc694, \ub208\uc740 \uc2e0\ub098\uc9c0\uc694.","Yes, the snow is fun."),
            new PlayItem(7,4,15393,19784,"\uc791\ub144\uc5d0 \uc6b0\ub9ac \ucee4\ub2e4\ub780 \ub208\uc0ac\ub78c \ub9cc\ub4e4\uc5c8\uc8e0.","Last year we made a big snowman."),
            new PlayItem(7,5,19784,22768,"\uc5bc\ub9c8\ub098 \ucef8\uc9c0\uc694?","How big was it?"),
            new PlayItem(7,6,22768,26024,"7 \ud53c\ud2b8 \ucbe4 \ub410\uc744\uac70\uc5d0\uc694.","It was seven feet tall."),
            new PlayItem(7,7,26024,29569,"\uadf8\uac70 \ub9cc\ub4dc\ub294\ub370 \uc5bc\ub9c8\ub098 \uac78\ub838\uc9c0\uc694?","How long did it take?"),
            new PlayItem(7,8,29569,32688,"\ud558\ub8e8\uc885\uc77c \uac78\ub838\uc9c0\uc694.","It took us all day."),
            new PlayItem(7,9,32688,35731,"\ucf54\ub97c \ub2ec\uc558\ub098\uc694?","Did you give him a nose?"),
            new PlayItem(7,10,35731,41217,"\uadf8\ub7fc\uc694,  \uac19\uc774 \ud070 \ud64d\ub2f9\ubb34\ub85c \ucf54\ub97c \ud574 \ub2ec\uc558\uc796\uc544\uc694.","Of course. We gave him a big carrot for a nose."),
            new PlayItem(7,11,41217,45506,"\uc62c\ud574\ub3c4 \ub3c4\uc640 \uc904\uaed8\uc694.","Let me help you make one this year.")
        },
     
        //----- 8 -----
        {
            new PlayItem(8,0,0,5510,"\uc0b0\ucc45\ud558\uc790.","Let\u2019s take a walk."),
            new PlayItem(8,1,5510,7964,"\ub0a0\uc528 \uc880 \uc5b4\ub54c?","What\u2019s the weather like?"),
            new PlayItem(8,2,7964,11560,"\ubc14\uae65\uc5d0 \uc880 \ub098\uac00 \ubcf4\uace0.","Let me step outside and see."),
            new PlayItem(8,3,11560,15300,"\uc880 \uc300\uc300\ud558\uc9c0?","It\u2019s a little chilly, right?"),
            new PlayItem(8,4,15300,17734,"\uc751","Yes, it is."),
            new PlayItem(8,5,17734,20757,"\ubaa8\uc790\ub97c \uc368\uc57c \uaca0\ub2e4.","I\u2019ll put on my cap."),
            new PlayItem(8,6,20757,23552,"\uc790\ucf13\ub3c4 \uc785\uc5b4.","Wear a jacket, too."),
            new PlayItem(8,7,23552,27682,"\uc7a5\uac11\ub3c4 \uac00\uc838\uac00\uc57c \ub418\ub098","I wonder if I should bring my gloves."),
            new PlayItem(8,8,27682,32876,"\ub354 \ucd94\uc6cc\uc9c8 \uc218 \uc788\uc73c\ub2c8\uae4c \uac00\uc838 \uac00\ub294\uac8c \uc88b\uaca0\uc5b4","Maybe you should, just in case it gets colder."),
            new PlayItem(8,9,32876,37085,"\uc591 \ucabd \uc8fc\uba38\ub2c8\uc5d0 \ub123\uace0 \uac00\uc57c \uaca0\ub2e4","I\u2019ll put a glove in each pocket."),
            new PlayItem(8,10,37085,40764,"\uac78\uc73c\uba74 \uc880 \ub530\ub73b\ud574 \uc9c8\uac70\uc57c","We\u2019ll get warmer as we walk."),
            new PlayItem(8,11,40764,46257,"\uadf8\ub807\uae30\ub3c4 \ud558\uc9c0\ub9cc  \ud574 \ub5a8\uc5b4\uc9c0\uba74 \ub354 \ucd94\uc6cc\uc9c0\uc796\uc544","Yes, but it gets colder as the sun goes down.")
        },
     
        //----- 9 -----
        {
            new PlayItem(9,0,0,6232,"\uc601\ud654\ubcf4\ub7ec\uac00\uc694.","Let\u2019s go to a movie."),
            new PlayItem(9,1,6232,8936,"\uc548\ubcfc\ub798\uc694","I\u2019d rather not."),
            new PlayItem(9,2,8936,11254,"\uc65c\uc694?","Why not?"),
            new PlayItem(9,3,11254,15097,"\ub098 \uc0ac\ub78c \ub9ce\uc740\uac70 \uc2eb\uc5b4 \ud558\uc796\uc544\uc694","You know I don\u2019t like crowds."),
            new PlayItem(9,4,15097,19105,"\uc77c\ucc0d \uac00\uc11c \ubcf4\uba74 \ub3fc\uc694","Let\u2019s go to an early movie."),
            new PlayItem(9,5,19105,23759,"\uc88b\uc544\uc694, \uadf8\ub7fc \uc880 \ub35c \ubd81\uc801 \ub300\uaca0\uc8e0.","Okay, that won\u2019t be very crowded."),
            new PlayItem(9,6,23759,27073,"\ubb50 \ubcf4\uace0 \uc2f6\uc5b4\uc694?","What would you like to see?"),
            new PlayItem(9,7,27073,33448,"\ub09c \uc0c1\uad00\uc5c6\uc5b4\uc694  \uc601\ud654\ubcf4\ub7ec \uac00\uc790\uace0 \ud55c \uc0ac\ub78c\uc740 \ub2f9\uc2e0 \uc774\uc796\uc544\uc694.","Oh, I don\u2019t care. You\u2019re the one who wants to go out."),
            new PlayItem(9,8,33448,39603,"\ub09c  'The Pursuit of Happiness'(\ud589\ubcf5\ucd94\uad6c)\ubcf4\uace0 \uc2f6\uc5b4","Well, I want to see 'The Pursuit of Happiness."),
            new PlayItem(9,9,39603,43195,"\uc5b4\ub5a4 \ub0b4\uc6a9\uc778\ub370\uc694?","What have you heard about it?"),
            new PlayItem(9,10,43195,50337,"\uc774\ud63c\ud55c \ub0a8\uc790\uc640 \uc5b4\ub9b0 \uc544\ub4e4 \uc774\uc57c\uae30 \uc778\ub370 \uc2e4\ud654\ub798\uc694.","It\u2019s based on a true story about a divorced man and his young son."),
            new PlayItem(9,11,50337,55136,"\ud574\ud53c\uc564\ub529\uc774\uc5c8\uc73c\uba74 \uc88b\uaca0\uc5b4\uc694.","Well, I hope it has a happy ending.")
        },
        //--------------------script 10----------------
        {
            new PlayItem(0,0,0,8299,"\uac08\uc99d\uc774 \ub098\ub124\uc694", "I'm so thirsty."),
            new PlayItem(0,1,8299,11911,"\uac00\uc11c \ubb50\uc880 \ub9c8\uc154\uc694", "Let's go get something to drink."),
            new PlayItem(0,2,11911,14630,"\uc88b\uc544\uc694", "That's a good idea."),
            new PlayItem(0,3,14630,18783,"\ubb50 \ub9c8\uc2e4\uae4c\uc694?", "Do you know what you want to drink?"),
            new PlayItem(0,4,18783,22277,"\uc18c\ub2e4\uc218\uc694", "I  want a kind of soda."),
            new PlayItem(0,5,22277,26932,"\uc815\ub9d0 \uac08\uc99d\ub0a0 \ub550 \uc18c\ub2e4\uc218 \ub9c8\uc2dc\uba74 \uc548\ub3fc\uc694.", "You shouldn't drink soda when you're really thirsty."),
            new PlayItem(0,6,26932,29734,"\uc5b4\uc9f8\uc11c\uc694?", "What do you mean?"),
            new PlayItem(0,7,29734,35330,"\uac08\uc99d\ub0a0 \ub550 \uc18c\ub2e4\uc218\ub97c \ub9c8\uc2dc\uba74 \uc548 \uc88b\uc744 \uc218 \uc788\ub098\ubd10\uc694.", "When you're thirsty, you're not supposed to drink soda."),
            new PlayItem(0,8,35330,39205,"\uadf8\ub7fc \ubb58 \ub9c8\uc154\uc57c \ud558\ub294\ub370\uc694?", "What are you supposed to drink?"),
            new PlayItem(0,9,39205,42746,"\ubb3c\uc774 \uc81c\uc77c \uc88b\uc9c0\uc694.", "Water is what's best for you."),
            new PlayItem(0,10,42746,46313,"\uadf8\ub7fc \ubb3c\uc744 \ub9c8\uc154\uc57c \uaca0\uc5b4\uc694.", "I guess I will get water."),
            new PlayItem(0,11,46313,49061,"\uadf8\ub7ec\ub294\uac8c \uc88b\uc744 \uac70\uc5d0\uc694.", "It's better for you.")        
        },
        //----------------script 11----------------
        {
            new PlayItem(1,0,0,4342,"\ucd9c\ucd9c\ud55c\ub370","I'm hungry."),
            new PlayItem(1,1,4342,6840,"\uc544\uae4c \uba39\uc5c8\uc796\uc544\uc694.","You already ate."),
            new PlayItem(1,2,6840,11859,"\ub610 \ubc30\uac00 \uace0\ud508 \uac78\ub85c \ubd10\uc120 \ubc30\uac00 \ub35c \ucc3c\uc5c8\ub098 \ubd10.","It wasn't enough, because I'm hungry again."),
            new PlayItem(1,3,11859,15507,"\uc800\ub141\uba39\uace0 \ub0a8\uc740\uac70 \ud558\ub098\ub3c4 \uc5c6\ub294\ub370.","There's nothing left from dinner."),
            new PlayItem(1,4,15507,18498,"\ub0b4\uac00 \uac04\ub2e8\ud558\uac8c \ub9cc\ub4e4\uc5b4 \uba39\uc9c0 \ubb50.","I'm going to get a snack."),
            new PlayItem(1,5,18498,22828,"\ubb58 \ub9cc\ub4e4\uc5b4 \uba39\uc73c\ub824\uad6c\uc694?","What kind of snack are you going to make?"),
            new PlayItem(1,6,22828,25380,"\ubaa8\ub974\uaca0\uc5b4.","I don't know."),
            new PlayItem(1,7,25380,29251,"\uc0cc\ub4dc\uc704\uce58 \ud560 \uc904 \uc54c\uc796\uc544\uc694.","You can always make a sandwich."),
            new PlayItem(1,8,29251,34271,"\uc5b4\ub5a4 \uc0cc\ub4dc\uc704\uce58\ub97c \uba39\uc5b4\uc57c \ud560 \uc9c0 \ubaa8\ub974\uaca0\uc5b4.","I don't know what kind of sandwich I want."),
            new PlayItem(1,9,34271,39804,"\uadf8\ub0e5 \ub545\ucf69 \ubc84\ud130\ub791 \uca08 \ubc1c\ub77c\uc11c \uba39\uc5b4\uc694.","Just make yourself a peanut butter and jelly sandwich."),
            new PlayItem(1,10,39804,43117,"\uadf8\uac8c \uc88b\uaca0\ub2e4.","I may just do that."),
            new PlayItem(1,11,43117,46017,"\uc5bc\ub978 \uac00\uc11c \ubc1c\ub77c \uba39\uc5b4\uc694.","Go right ahead.")         
        },
        //----------------script 12----------------
        {
            new PlayItem(2,0,0,6793,"\uc624\ub298 \uc544\uce68\uc5d4 \ubb50 \uba39\uace0 \uc2f6\uc73c\uc138\uc694?","What do you feel like eating this morning?"),
            new PlayItem(2,1,6793,11032,"\ub298 \uba39\ub358\ub300\ub85c \uc2dc\ub9ac\uc5bc \ud55c \uacf5\uae30\uba74 \ub418\uc694.","I usually just have a bowl of cereal."),
            new PlayItem(2,2,11032,16050,"\ud558\ub8e8 \uc911 \uac00\uc7a5 \uc911\uc694\ud55c \uc2dd\uc0ac\uac00 \uc544\uce68\uc774\uc5d0\uc694.","The most important meal of the day is breakfast."),
            new PlayItem(2,3,16050,22347,"\uc54c\uc9c0\ub9cc \uc544\uce68\uc5d4 \uc798 \ucc28\ub824\uc11c \uba39\uc744 \uc2dc\uac04\uc774 \uc5c6\uc5b4\uc694.","Yeah, but I don't usually have time to eat a big breakfast."),
            new PlayItem(2,4,22347,27063,"\uac04\ub2e8\ud55c \uc544\uce68\uc2dd\uc0ac\ub294 \uc5b8\uc81c\ub4e0\uc9c0 \ud560 \uc218 \uc788\uc796\uc544\uc694.","You can always make an easy breakfast."),
            new PlayItem(2,5,27063,29945,"\ubb58 \ub9cc\ub4dc\uc2dc\ub824\uad6c\uc694?","What do you make?"),
            new PlayItem(2,6,29945,35915,"\uc900\ube44\ud560 \uc218 \uc788\ub294 \uac83\uc774\ub77c\uace4 \uc624\ud2b8\ubc00\uacfc \ud1a0\uc2a4\ud2b8, \uc624\ub80c\uc9c0 \uc96c\uc2a4 \ubfd0\uc774\ub124\uc694.","All I make is oatmeal, toast, and some orange juice."),
            new PlayItem(2,7,35915,39072,"\uadf8\uac70\uba74 \uc544\uc8fc \ud6cc\ub96d\ud558\ub124\uc694.","That sounds pretty good."),
            new PlayItem(2,8,39072,43120,"\uae08\ubc29 \ub9cc\ub4e4 \uc218 \uc788\uc5b4\uc11c \uc800\ub3c4 \uc88b\uc544\ud574\uc694.","I like it, and it's a fast meal."),
            new PlayItem(2,9,43120,47529,"\uc815\ub9d0 \ube68\ub9ac \ub9cc\ub4e4 \uc218 \uc788\ub294 \uc2dd\uc0ac\uc8e0.","That is a very quick meal to make."),
            new PlayItem(2,10,47529,50854,"\uc88b\uc73c\uc2dc\ub2e4\uba74 \ub9cc\ub4e4\uc5b4 \ub4dc\ub9b4\uaed8\uc694.","I can make it for you if you like."),
            new PlayItem(2,11,50854,55426,"\uc624\ud2b8\ubc00\uacfc \ud1a0\uc2a4\ud2b8 \uc88b\uc544\uc694.","Oatmeal and toast sounds good to me.")         
        },
        //----------------script 13----------------
        {
            new PlayItem(3,0,0,4896,"\uc810\uc2ec\uc5d0 \ubb50 \uba39\uc9c0?","What's for lunch?"),
            new PlayItem(3,1,4896,9479,"\ub098\ub3c4 \ubaa8\ub974\uaca0\uc5b4.  \ubb50 \uba39\uace0 \uc2f6\uc740\ub370?","I don't know. What do you want to eat?"),
            new PlayItem(3,2,9479,12813,"\ud53c\uc790\ub098 \uba39\uc744 \uae4c \uc0dd\uac01\ud558\uace0 \uc788\uc5c8\uc5b4.","I was thinking of pizza."),
            new PlayItem(3,3,12813,16474,"\uc5b4\uc81c \ub0b4\uac00 \uba39\uc5c8\ub358 \uac74\ub370.","That's what I ate yesterday."),
            new PlayItem(3,4,16474,19950,"\ub7fc \ubb50 \uba39\uace0 \uc2f6\uc5b4?","What do you want to eat?"),
            new PlayItem(3,5,19950,23394,"\ubc84\uac70\ub3c4 \uad1c\ucc2e\uc544.","I wouldn't mind a burger."),
            new PlayItem(3,6,23394,27837,"\ubc84\uac70\ub294 \ub0b4\uac00 \uc5bc\ub9c8\uc804\uc5d0 \uba39\uc5c8\uc5b4.","I ate a burger just the other day."),
            new PlayItem(3,7,27837,31950,"\uc6b0\ub9ac \uacf5\ud3c9\ud558\uac8c \ud0c0\ud611\ud558\uc790.","We're going to have to compromise."),
            new PlayItem(3,8,31950,37632,"\ub2f9\uc2e0\uc740 \ud56d\uc0c1 \ubc84\uac70 \uba39\uace0 \ub09c \ud53c\uc790 \uba39\uace0.","You could always get a burger, and I can get a pizza."),
            new PlayItem(3,9,37632,40366,"\uadf8\uac70 \uc88b\uc740\ub370.","Sounds good to me."),
            new PlayItem(3,10,40366,43997,"\uc5b4\ub514\uac00\uc11c \ub458\ub2e4 \uba39\uc744 \uc218 \uc788\uc744\uae4c?","Where can we go to get both?"),
            new PlayItem(3,11,43997,49045,"\uad6c\ub0b4\uc2dd\ub2f9\uc5d0 \uac00\uba74 \ub458\ub2e4 \uba39\uc744 \uc218 \uc788\uc9c0.","We can get both at the cafeteria.")         
        },
        //----------------script 14----------------
        {
            new PlayItem(4,0,0,4944,"\uc624\ub298 \uc800\ub141 \ubb50 \ubb50\uc9c0\uc694?","What's for dinner tonight?"),
            new PlayItem(4,1,4944,8267,"\ubb34\uc2a8 \uc694\ub9ac \ud558\ub824\uad6c\uc694?","What are you planning on cooking?"),
            new PlayItem(4,2,8267,11713,"\ub9cc\ub4e4\uc5b4 \uba39\uc744 \uc0dd\uac01 \uc5c6\ub294\ub370\uc694","I'm not making anything."),
            new PlayItem(4,3,11713,15329,"\uc800\ub141\uc744 \uba39\uc744 \uc0dd\uac01\uc774\uba74 \ubb58 \ub9cc\ub4e4\uc5b4\uc57c \ud558\uc796\uc544\uc694.","If you plan on eating, you are."),
            new PlayItem(4,4,15329,18937,"\ubb34\uc2a8 \uc694\ub9ac \ud588\uc73c\uba74 \uc88b\uaca0\uc5b4\uc694?","What am I supposed to cook?"),
            new PlayItem(4,5,18937,22411,"\ub2f9\uc2e0\uc740 \ubb58 \uba39\uace0 \uc2f6\uc740\ub370\uc694?","What do you feel like having?"),
            new PlayItem(4,6,22411,26228,"\uce58\ud0a8\uacfc \uac10\uc790 \uba39\uace0 \uc2f6\uc5b4\uc694.","I want some chicken and potatoes."),
            new PlayItem(4,7,26228,29722,"\uadf8\uac8c \uc88b\uaca0\uc5b4\uc694","That sounds really good."),
            new PlayItem(4,8,29722,33263,"\uc5b8\uc81c \ub9cc\ub4e4 \uac70\uc5d0\uc694?","When are you going to make it?"),
            new PlayItem(4,9,33263,37631,"\uc624\ub298 \ubc24\uc5d4 \uc694\ub9ac \ud560 \uacc4\ud68d \uc5c6\uc5b4\uc694.","I have no plans on cooking tonight."),
            new PlayItem(4,10,37631,41336,"\uc88b\uc544\uc694 \uadf8\ub7fc \ub0b4\uac00 \ud558\uc9c0\uc694.","Fine, I'll make it."),
            new PlayItem(4,11,41336,44681,"\uadf8\ub7f4 \uc904 \uc54c\uc558\uc5b4\uc694","I knew that already.")         
        },
        //----------------script 15----------------
        {
            new PlayItem(5,0,0,6712,"\uc0cc\ub4dc\uc704\uce58\uc5d0 \ubb34\uc5c7\uc744 \uacc1\ub4e4\uc5ec \uba39\uc744 \uac70\uc5d0\uc694?","What are you going to eat with your sandwich?"),
            new PlayItem(5,1,6712,11204,"\uacfc\uc77c \ud55c \uc870\uac01 \uac19\uc774 \uba39\uc73c\ub824\uad6c\uc694","I think I'm going to eat a piece of fruit."),
            new PlayItem(5,2,11204,14607,"\ubb34\uc2a8 \uacfc\uc77c\uc744\uc694?","What kind do you like?"),
            new PlayItem(5,3,14607,18663,"\ub09c \uc0ac\uacfc\ud558\uace0 \ud3ec\ub3c4\uac00 \uc815\ub9d0 \uc88b\uc544\uc694.","I really like apples and grapes."),
            new PlayItem(5,4,18663,23266,"\uc5b4\ub5a4 \uc0ac\uacfc\uac00 \uc88b\uc740\ub370\uc694?","What kind of apples do you like to eat?"),
            new PlayItem(5,5,23266,26957,"\ud30c\ub780 \uc0ac\uacfc\uac00 \uc88b\uc544\uc694.","I love green apples."),
            new PlayItem(5,6,26957,30072,"\ub09c \ud30c\ub780 \uc0ac\uacfc\ub294 \uc2eb\uc740\ub370\uc694.","I don't like green apples."),
            new PlayItem(5,7,30072,33512,"\uc815\ub9d0\uc694? \uc65c \uc2eb\uc5b4\ud558\uc8e0?","Really? Why not?"),
            new PlayItem(5,8,33512,37978,"\ud30c\ub780 \uc0ac\uacfc\ub294 \ub108\ubb34 \uc2dc\uc5b4\uc694.","Green apples are too sour for me."),
            new PlayItem(5,9,37978,42525,"\uadf8\ub7fc \ube68\uac04 \uc0ac\uacfc\ub97c \ub354 \uc88b\uc544\ud574\uc694?","So, you like red apples better?"),
            new PlayItem(5,10,42525,46699,"\ub124, \ube68\uac04 \uc0ac\uacfc\uac00 \uc88b\uc544\uc694.","Yes, I love red apples."),
            new PlayItem(5,11,46699,51520,"\ub09c \ud30c\ub780 \uc0ac\uacfc\uac00 \ud6e8\uc52c \uc88b\uc740\ub370","I think green apples are a lot better")         
        },
        //----------------script 16----------------
        {
            new PlayItem(6,0,0,6286,"\uc0d0\ub7ec\ub4dc\uac00 \uc815\ub9d0 \uba39\uace0 \uc2f6\uc5b4\uc694.","I really feel like eating a salad."),
            new PlayItem(6,1,6286,9963,"\ubb34\uc2a8 \uc0d0\ub7ec\ub4dc \ub9cc\ub4e4\ub824\uad6c\uc694?","What kind are you going to make?"),
            new PlayItem(6,2,9963,13431,"\uc815\ud655\ud788 \ubaa8\ub974\uaca0\uc5b4\uc694","I'm really not sure."),
            new PlayItem(6,3,13431,17494,"\ub09c \uc2dc\uc800 \uc0d0\ub7ec\ub4dc\ub97c \uc544\uc8fc \uc88b\uc544\ud574\uc694.","I really like Caesar salads"),
            new PlayItem(6,4,17494,21533,"\uc2dc\uc800 \uc0d0\ub7ec\ub4dc\ub294 \uc815\ub9d0 \ub9db\uc788\uc9c0\uc694.","Caesar salads are pretty good."),
            new PlayItem(6,5,21533,26110,"\ubb34\uc2a8 \uc0d0\ub7ec\ub4dc\ub97c \ub9cc\ub4e4\uace0 \uc2f6\uc5b4\uc694?","What kind of salad do you want to make?"),
            new PlayItem(6,6,26110,30688,"\uce58\ud0a8 \uc0d0\ub7ec\ub4dc\ub97c \ub9cc\ub4e4\ub824\uad6c\uc694.","I want a salad with some chicken."),
            new PlayItem(6,7,30688,34197,"\ub098\ub3c4 \uce58\ud0a8 \uc0d0\ub7ec\ub4dc \uc88b\uc544\ud574\uc694.","I love chicken salads."),
            new PlayItem(6,8,34197,42112,"\ub09c \uc0d0\ub7ec\ub4dc\uc5d0 \ud06c\ub8e8\ud1b5, \uc544\ubaac\ub4dc, \uce58\uc988 \uc870\uac01\uc744 \uacc1\ub4e4\uc5ec\uc694.","I like my salads to have croutons, almonds, and shredded cheese."),
            new PlayItem(6,9,42112,45903,"\uc815\ub9d0 \ub9db\uc788\uaca0\ub124\uc694.","That sounds really tasty."),
            new PlayItem(6,10,45903,49833,"\uadf8\ub807\uac8c \ub9cc\ub4e4\uc5b4 \uba39\uc73c\uba74 \ub418\uaca0\ub124\uc694.","You should make a salad like that."),
            new PlayItem(6,11,49833,52936,"\uadf8\ub798\uc57c \uaca0\uc5b4\uc694.","I think that I will.")         
        },
        //----------------script 17----------------
        {
            new PlayItem(7,0,0,5985,"\uc800\ub141 \uba39\uace0 \ub098\uc11c \ub2ec\ub2ec\ud55c\uac8c \uba39\uace0 \uc2f6\uc5b4\uc694.","I want something sweet after dinner."),
            new PlayItem(7,1,5985,9534,"\ubb50 \uc0dd\uac01\ud558\uace0 \uc788\ub294\uac70 \uc788\uc5b4\uc694?","What do you have in mind?"),
            new PlayItem(7,2,9534,12797,"\ub514\uc800\ud2b8\uba74 \ub418\uc694.","A dessert sounds nice."),
            new PlayItem(7,3,12797,17102,"\uaf2d \uc9d1\uc5b4\uc11c \uba39\uace0 \uc2f6\uc740\uac8c \ubb54\ub370\uc694?","What kind are you thinking of getting?"),
            new PlayItem(7,4,17102,20709,"\ud30c\uc774","I want to get some pie."),
            new PlayItem(7,5,20709,24703,"\uc5b4\ub5a4 \ud30c\uc774\uc694?","What kind of pie do you want?"),
            new PlayItem(7,6,24703,27984,"\uae00\uc384\uc694","I have no idea."),
            new PlayItem(7,7,27984,33200,"\ub0b4\uac00 \ubb34\uc2a8 \ud30c\uc774 \uc88b\uc544\ud558\ub294\uc9c0 \uc54c\uace0 \uc2f6\uc5b4\uc694?","Do you want to know what kind of pie I like?"),
            new PlayItem(7,8,33200,37853,"\ub124, \ubb34\uc2a8 \ud30c\uc774 \uc88b\uc544\ud558\ub294\ub370\uc694?","Sure, what kind do you like?"),
            new PlayItem(7,9,37853,41094,"\uc560\ud50c\ud30c\uc774\ub97c \uc544\uc8fc \uc88b\uc544\ud574\uc694.","I love apple pie"),
            new PlayItem(7,10,41094,44894,"\ub098\ub3c4 \uc560\ud50c\ud30c\uc774 \uc88b\uc544\ud558\ub294\ub370.","I love apple pie too."),
            new PlayItem(7,11,44894,49445,"\uc798 \ub410\ub124\uc694, \uc774\uc81c \ubb58 \uc88b\uc544\ud558\ub294\uc9c0 \uc54c\uc558\uc73c\ub2c8.","There you go. Problem solved.")         
        },
        //----------------script 18----------------
        {
            new PlayItem(8,0,0,7708,"\uc624\ub298\uc740 \ubb34\uc5c7\uc744 \uc8fc\ubb38\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?","What can I get for you today?"),
            new PlayItem(8,1,7708,11090,"\ud584\ubc84\uac70 \ud558\ub098 \uc8fc\uc138\uc694.","Could I get a hamburger, please?"),
            new PlayItem(8,2,11090,14461,"\uce58\uc988 \uc5b9\uc744 \uae4c\uc694?","Would you like cheese on that?"),
            new PlayItem(8,3,14461,16783,"\uc544\ub2c8\uc694.","No, thank you."),
            new PlayItem(8,4,16783,19533,"\uc74c\ub8cc\ub294\uc694?","Would you like a drink?"),
            new PlayItem(8,5,19533,22395,"\uc18c\ub2e4\uc218 \ud55c\uc794 \uc8fc\uc138\uc694.","Let me have a soda."),
            new PlayItem(8,6,22395,26789,"\uc5b4\ub5a4 \uc885\ub958\ub85c\uc694?","What kind of soda would you like?"),
            new PlayItem(8,7,26789,30765,"\uc2a4\ud504\ub77c\uc774\ud2b8\ub85c \uc8fc\uc138\uc694.","May I have a Sprite, please?"),
            new PlayItem(8,8,30765,34014,"\ub124, \uadf8\ub7ec\uc9c0\uc694.","Sure, no problem."),
            new PlayItem(8,9,34014,38727,"\uce69\ub3c4 \ud55c\ubd09\uc9c0 \uc8fc\uc138\uc694.","I would also like a bag of chips"),
            new PlayItem(8,10,38727,41463,"\ub2e4 \uc8fc\ubb38\ud558\uc2e0 \uac74\uac00\uc694?","Will that be all?"),
            new PlayItem(8,11,41463,44246,"\ub124 \uadf8\ub807\uac8c\ub9cc \uc8fc\uc138\uc694.","That's everything.")         
        },
        //----------------script 19----------------
        {
            new PlayItem(9,0,0,7279,"\ubb58 \uc880 \uba39\uc5b4\uc57c \uaca0\ub294\ub370\uc694","I really want to get something to eat."),
            new PlayItem(9,1,7279,10595,"\ubb58 \uba39\uc73c\ub824\uad6c\uc694?","What are you going to get?"),
            new PlayItem(9,2,10595,14758,"\ubb58 \uba39\uc5b4\uc57c \ud560\uc9c0 \ubaa8\ub974\uaca0\uc5b4\uc694.","I don't know what I want to eat."),
            new PlayItem(9,3,14758,21915,"\ubc84\uac70 \uc5b4\ub54c\uc694, \uc911\uad6d\uc74c\uc2dd\uc774\ub098 \uba55\uc2dc\ucf54 \uc74c\uc2dd\uc740\uc694?","Well, do you want burgers, Chinese food, or Mexican food?"),
            new PlayItem(9,4,21915,25604,"\uc911\uad6d\uc74c\uc2dd\uc774 \uc88b\uaca0\uc5b4\uc694.","Chinese food would be good."),
            new PlayItem(9,5,25604,29603,"\uc5b4\ub514\uc11c \uba39\uc73c\ub824\uad6c\uc694?","Where are you going to get it from?"),
            new PlayItem(9,6,29603,33417,"\ubaa8\ub974\uaca0\uc5b4\uc694.","I haven't the slightest idea."),
            new PlayItem(9,7,33417,39320,"\ub09c \uc911\uad6d\uc74c\uc2dd\uc740 Panda Express\uc5d0\uc11c \ub298 \uba39\uc5b4\uc694.","I usually get my Chinese food from Panda Express."),
            new PlayItem(9,8,39320,42927,"\uadf8\uacf3 \uc74c\uc2dd \uc88b\uc544\uc694?","You like Panda Express?"),
            new PlayItem(9,9,42927,47644,"\uc815\ub9d0 \uaf64 \uad1c\ucc2e\uc544\uc694.","The food there is actually pretty good."),
            new PlayItem(9,10,47644,51595,"\uadf8\ub7fc \uadf8\uacf3\uc5d0 \uac00\uc11c \uba39\uc5b4\uc694.","Maybe I'll go there then."),
            new PlayItem(9,11,51595,56420,"\ub2f9\uc2e0\ub3c4 \ub9c8\uc74c\uc5d0 \ub4e4\uac70\uc5d0\uc694.","You should. I know you'll like it.")         
        },
        //----------------script 20----------------
        {
            new PlayItem(0,0,0,10899,"\ud734\uac00\ub54c \ud558\uc640\uc774\uc5d0 \uac14\uc5c8\uc5b4\uc694.","I went to Hawaii on vacation."),
            new PlayItem(0,1,10899,12937,"\uc88b\uc558\ub098\uc694?","Did you like it?"),
            new PlayItem(0,2,12937,17482,"\uc88b\uc558\uc5b4\uc694. \uadf8\uacf3\uc5d0 \uc0b4\uace0 \uc2f6\uc744 \uc815\ub3c4\ub85c\uc694","I loved it. I want to live there."),
            new PlayItem(0,3,17482,20008,"\uc5b4\ub514\uac00 \uadf8\ub807\uac8c \uc88b\uc558\ub294\ub370\uc694?","What did you like?"),
            new PlayItem(0,4,20008,26099,"\uc12c\uc774 \ud478\ub974\uace0 \ubb3c\ub3c4 \uc544\uc8fc \ub9d1\uc544\uc694.","The island is so green, and the water is so blue."),
            new PlayItem(0,5,26099,29585,"\uc218\uc601\ud588\uc5b4\uc694?","Did you go swimming?"),
            new PlayItem(0,6,29585,33465,"\ub9e4\uc77c \ud574\ubcc0\uc5d0 \uc218\uc601\ud558\ub7ec \uac14\uc9c0\uc694.","I went to the beach every day."),
            new PlayItem(0,7,33465,36513,"\ub0a0\uc528\ub294 \uc5b4\ub560\uc5b4\uc694?","How was the weather?"),
            new PlayItem(0,8,36513,40602,"\ub9e4\uc77c \ub0a0\uc774 \ub365\uace0 \ud587\uc0b4\uc774 \uc88b\uc558\uc5b4\uc694.","It was hot and sunny every day."),
            new PlayItem(0,9,40602,44407,"\ubc24\uc5d4 \ubb58 \ud588\uc5b4\uc694?","What did you do at night?"),
            new PlayItem(0,10,44407,51092,"\uc678\uc2dd\ud558\ub7ec \ub098\uac14\uc8e0.  \uc74c\uc2dd\uc774 \uc815\ub9d0 \ub9db\uc788\uc5c8\uc5b4\uc694.","At night I went out to eat. The food was delicious."),
            new PlayItem(0,11,51092,55487,"\ud558\uc640\uc774\uc5d0 \uc0ac\ub294 \uc0ac\ub78c\ub4e4\uc740 \uc6b4\uc774 \uc88b\ub124\uc694.","People who live in Hawaii are lucky.")         
        },
        //----------------script 21----------------
        {
            new PlayItem(1,0,0,6123,"\ube44\ud589\uae30\uac00 \uba87\uc2dc\uc5d0 \ucd9c\ubc1c\ud558\uc8e0?","What time does your plane leave?"),
            new PlayItem(1,1,6123,9431,"12\uc2dc 15\ubd84\uc774\uc5d0\uc694","It leaves at 12:15."),
            new PlayItem(1,2,9431,14144,"\uacf5\ud56d\uc5d0\ub294 \uc5b8\uc81c \ub3c4\ucc29\ud574\uc57c \ud558\uc8e0?","When do you have to be at the airport?"),
            new PlayItem(1,3,14144,18992,"2\uc2dc\uac04 \uba3c\uc800 \ub3c4\ucc29\ud574\uc57c \ud574\uc694.","I have to be there two hours early."),
            new PlayItem(1,4,18992,24927,"\uadf8\ub7fc 10\uc2dc 15\ubd84\uc5d0\ub294 \ub3c4\ucc29\ud574\uc57c \uaca0\ub124\uc694.","So we have to be at the airport at 10:15."),
            new PlayItem(1,5,24927,30734,"\uadf8\ub7fc 9\uc2dc 15\ubd84\uc5d0\ub294 \ucd9c\ubc1c\ud574\uc57c \ud574\uc694.","That means we have to leave the house at 9:15."),
            new PlayItem(1,6,30734,37795,"\uad50\ud1b5\ub9cc \uc548 \ub9c9\ud788\uba74 \uadf8\uacf3\uae4c\uc9c0 \ud55c\uc2dc\uac04 \uac78\ub824\uc694.","Well, it\u2019s an hour to get there, if there are no traffic problems."),
            new PlayItem(1,7,37795,42237,"\uadf8\ub7fc 8\uc2dc 15\ubd84\uc5d0 \ucd9c\ubc1c\ud558\ub294\uac8c \uc88b\uc9c0 \uc54a\uaca0\uc5b4\uc694?","So maybe we better leave at 8:15?"),
            new PlayItem(1,8,42237,48517,"\uadf8\ub798\uc694 \ub108\ubb34 \ub2a6\ub294 \uac83 \ubcf4\ub2e4\ub294 \uadf8\ub798\ub3c4 \uc77c\ucc0d \uac00\ub294\uac8c \ub354 \ub0ab\uc9c0\uc694.","Yes, it\u2019s better to get there too early than too late."),
            new PlayItem(1,9,48517,50678,"\ub9de\uc544\uc694.","I agree."),
            new PlayItem(1,10,50678,55812,"\uc774 \uadfc\ucc98 \uace0\uc18d\ub3c4\ub85c\uc5d0\uc11c \ubb34\uc2a8 \uc77c\uc774 \uc0dd\uae38\uc9c0 \ubaa8\ub974\uad6c\uc694","You never know what might happen on these freeways."),
            new PlayItem(1,11,55812,60893,"\uc801\uc5b4\ub3c4 \ud558\ub8e8\uc5d0 \ud55c\ubc88\uc740 \ud070 \uc0ac\uace0\uac00 \uc788\uc73c\ub2c8\uae4c\uc694.","There\u2019s at least one huge accident every day.")         
        },
        //----------------script 22----------------
        {
            new PlayItem(2,0,0,6412,"\ub274\uc695\ud589 \ud56d\uacf5\ud3b8\uc774 \ud544\uc694\ud574\uc694.","I need to fly to New York."),
            new PlayItem(2,1,6412,8861,"\uc5b8\uc81c \uac00\uc2e4\uac74\ub370\uc694?","When are you going?"),
            new PlayItem(2,2,8861,11949,"\ud06c\ub9ac\uc2a4\ub9c8\uc2a4 \ud734\uc77c \ub3d9\uc548\uc5d0\uc694.","During the Christmas holidays."),
            new PlayItem(2,3,11949,15491,"\uc9c0\uae08 \ud2f0\ucf13\uc744 \uc0ac\ub294\uac83\uc774 \uc88b\uc744 \uac70\uc5d0\uc694.","You\u2019d better buy your ticket now."),
            new PlayItem(2,4,15491,18292,"\ub18d\ub2f4\ub9c8\uc138\uc694","You must be kidding."),
            new PlayItem(2,5,18292,27617,"\ub18d\ub2f4\uc544\ub2c8\uc5d0\uc694, \uc9c0\uae08 3\uc6d4\uc778\ub370 \uc88c\uc11d\uc774 \ub2e4 \ud314\ub824\ub098\uac00\uace0 \uc788\uc5b4\uc694.","No, I\u2019m not. It\u2019s March. Time is running out. Seats are selling out right now."),
            new PlayItem(2,6,27617,32471,"10\uc6d4\ucbe4 \uac00\uc11c \uc0ac\ub824\uace0 \ud588\ub294\ub370\uc694.","I thought I would wait until October."),
            new PlayItem(2,7,32471,38992,"\ubd84\uba85 \ud06c\ub9ac\uc2a4\ub9c8\uc2a4 \ucca0 \ube44\ud589\uc740 \ucc98\uc74c\uc774\uc2dc\uc8e0?","I\u2019ll bet this is the first time you\u2019ve ever flown during Christmas."),
            new PlayItem(2,8,38992,40976,"\ub124,\ub9de\uc544\uc694.","You\u2019re right."),
            new PlayItem(2,9,40976,46947,"\uadf8\ub7fc \uc798 \ub4e4\uc73c\uc138\uc694.  \uc9c0\uae08 \ud2f0\ucf13\uc744 \uc0ac\uc57c \ud569\ub2c8\ub2e4.","Well, listen to me. You need to buy a ticket now."),
            new PlayItem(2,10,46947,52202,"\uadf8\ub807\uc9c0\ub9cc 10\uc6d4\uc5d0 \uc0ac\uba74 \uac00\uaca9\uc774 \ub354 \uc2f8 \uc9c8\ud150\ub370\uc694.","But maybe prices will be cheaper in October."),
            new PlayItem(2,11,52202,58904,"\uac00\uaca9\uc774 \uc2f8\uba74 \ubb50\ud558\ub098\uc694? \uc88c\uc11d\uc774 \uc5c6\uc73c\uba74 \uc544\ubb34 \uc18c\uc6a9 \uc5c6\uc796\uc544\uc694.","Cheaper prices won\u2019t do you any good if there are no seats.")         
        },
        //----------------script 23----------------
        {
            new PlayItem(3,0,0,5837,"\ud06c\ub8e8\uc988 \ud3b8\uc73c\ub85c \uac00\uace0 \uc2f6\uc5b4\uc694.","I want to go on a cruise ship."),
            new PlayItem(3,1,5837,11145,"\uc7ac\ubbf8\uc788\uaca0\ub124\uc694, \uc5b4\ub514\ub85c \uac00\uc2dc\ub824\uad6c\uc694?","That sounds like fun. Where do you want to go?"),
            new PlayItem(3,2,11145,14402,"\ud558\uc640\uc774 \ubc30\ud3b8\uc744 \uc6d0\ud574\uc694.","I want to cruise to Hawaii."),
            new PlayItem(3,3,14402,21450,"\uba4b\uc9c4 \uc5ec\ud589\uc774 \ub418\uc2e4\uac70\uc5d0\uc694  \uc990\uae38\uac70\ub9ac\uc640 \uba39\uc744\uac70\ub9ac\uac00 \uc544\uc8fc \ud48d\ubd80\ud558\ub2c8\uae4c\uc694","hat should be a nice trip. Lots of fun, and lots of food."),
            new PlayItem(3,4,21450,26257,"\ube44\uc6a9\uc774 \uc5bc\ub9c8\ub098 \ub4e4\uc9c0 \ubaa8\ub974\uaca0\uc5b4\uc694.","I have no idea how much it will cost."),
            new PlayItem(3,5,26257,31433,"\uadf8\uac70\uc57c \uc2dc\uc98c\uacfc \uc120\uc2e4\uc5d0 \ub530\ub77c \ub2ec\ub77c\uc9c0\uc9c0\uc694.","I think it depends on the season and on your cabin."),
            new PlayItem(3,6,31433,37146,"\ubb3c\ub860 \uadf8\ub807\uc9c0\uc694. \ub09c \ub0a0\uc528\uac00 \uc88b\uc744 \ub54c \uac00\uace0 \uc2f6\uc5b4\uc694.","Well, of course I want to go when the weather is nice."),
            new PlayItem(3,7,37146,42380,"\ub124,\uaca8\uc6b8 \ud3ed\ud48d\uc5d0 \uc5ec\ud589\ud558\uace0 \uc2f6\uc9c0\ub294 \uc54a\uc73c\uc2dc\uaca0\uc9c0\uc694.","Yes, you don\u2019t want to travel in winter storms."),
            new PlayItem(3,8,42380,47192,"\uadf8\ub9ac\uace0 \uc804\ub9dd \uc88b\uc740 \ud070 \uc120\uc2e4\uc744 \uc4f0\uace0 \uc2f6\uc5b4\uc694.","And I want to get a big cabin with a view."),
            new PlayItem(3,9,47192,50512,"\ud63c\uc790 \uac00\uc2e4 \uac74\uac00\uc694?","Are you going to travel alone?"),
            new PlayItem(3,10,50512,55625,"\uc544\ub2c8\uc694, \uc5ec\ub3d9\uc0dd\uacfc \uac19\uc774 \uac08\uac70\uc5d0\uc694.","No, my sister and I will travel together."),
            new PlayItem(3,11,55625,62257,"\uadf8\ub7fc \uc778\ud14c\ub137\uc73c\ub85c \uad1c\ucc2e\uc740 \uac00\uaca9\uc744 \ucc3e\uc544 \ubcf4\uc138\uc694.","Well, you should go online and try to find a good deal.")         
        },
        //----------------script 24----------------
        {
            new PlayItem(4,0,0,6452,"\uc678\uc2dd\ud558\ub7ec \uac00\uc694.","Let\u2019s go out to eat."),
            new PlayItem(4,1,6452,9352,"\uc88b\uc8e0.","That sounds like fun."),
            new PlayItem(4,2,9352,12613,"\uc5b4\ub514\ub85c \uac00\uace0 \uc2f6\uc5b4\uc694?","Where do you want to go?"),
            new PlayItem(4,3,12613,15572,"\uc7a0\uae50\ub9cc \uc0dd\uac01\ud574 \ubcf4\uad6c\uc694","Let me think a minute."),
            new PlayItem(4,4,15572,18687,"\ub09c \uc911\uad6d\uc74c\uc2dd\uc774 \uc88b\uc740\ub370","I feel like Chinese."),
            new PlayItem(4,5,18687,21373,"\uadf8\uac83\ub3c4 \ub9db\uc788\uc8e0.","That sounds delicious."),
            new PlayItem(4,6,21373,25217,"\uc798 \uc544\ub294 \uc911\uad6d \uc74c\uc2dd\uc810\uc774 \uc788\uc5b4\uc694.","I know a good Chinese restaurant."),
            new PlayItem(4,7,25217,28308,"\uc5bc\ub9c8\ub098 \uba40\uc8e0?","How far away is it?"),
            new PlayItem(4,8,28308,32061,"\uc5ec\uae30\uc11c 10 \ubd84 \uac70\ub9ac\uc5d0\uc694.","It\u2019s only 10 minutes from here."),
            new PlayItem(4,9,32061,35448,"\uc608\uc57d\uc744 \ud574\uc57c \ud558\ub098\uc694?","Do we need reservations?"),
            new PlayItem(4,10,35448,39966,"\uc544\ub2c8\uc694, \uadf8\ub0e5 \ub4e4\uc5b4\uac00\uba74 \ub418\uc694","Oh, no. We can walk right in."),
            new PlayItem(4,11,39966,43756,"\ubc14\ub85c \uac00\uc694, \ubc30\uace0\ud30c\uc694.","Let\u2019s go now. I\u2019m hungry!")         
        },
        //----------------script 25----------------
        {
            new PlayItem(5,0,0,7359,"\uc904\uc774 \uc774\ub807\uac8c \uae38\uc9c0 \ubab0\ub790\uc5b4\uc694.","I can\u2019t believe how long this line is."),
            new PlayItem(5,1,7359,11649,"\uc815\ub9d0 \uc720\uba85\ud55c \ub808\uc2a4\ud1a0\ub791 \uc544\ub2c8\uc5d0\uc694?","This is a popular restaurant, isn\u2019t it?"),
            new PlayItem(5,2,11649,17651,"\uadf8\ub798\ub3c4 \ud328\uc2a4\ud2b8 \ud478\ub4dc \ub808\uc2a4\ud1a0\ub791\uc740 \uc544\ub2c8\ub124\uc694.","Yes, but it isn\u2019t a fast-food restaurant, is it?"),
            new PlayItem(5,3,17651,21627,"\uc774 \ub3d9\ub124\uc5d0\uc11c \uac00\uc7a5 \ub2a6\uac8c \ub098\uc624\ub294 \ud584\ubc84\uac00 \uac00\uac8c\uc8e0.","It\u2019s the slowest hamburger in town."),
            new PlayItem(5,4,21627,26461,"\uae30\ub2e4\ub9ac\ub294 \ub3d9\uc548 \uc870\ub9ac\ub97c \ud574\uc11c \ub098\uc624\ub2c8\uae4c\uc694.","That\u2019s because they cook it while you wait."),
            new PlayItem(5,5,26461,32923,"\ub124, \uadf8\ub798\uc11c \uc774\ub3d9\ub124\uc11c \uac00\uc7a5 \ub9db\uc788\ub294 \ud584\ubc84\uac70 \uac00\uac8c\uc778\uac70\uc8e0.","Yes. That\u2019s why it\u2019s also the best hamburger in town."),
            new PlayItem(5,6,32923,37561,"\ubc84\uac70\ub3c4 \ucd5c\uace0 \uc11c\ube44\uc2a4\ub3c4 \ucd5c\uace0\uad6c\uc694","A great burger and great service."),
            new PlayItem(5,7,37561,42212,"\ub124, \uc885\uc5c5\uc6d0\ub4e4\uc774 \uc544\uc8fc \uacf5\uc190\ud558\uad6c\uc694.","Yes, the workers are very polite."),
            new PlayItem(5,8,42212,44955,"\uadf8\ub9ac\uace0 \uae68\ub057\ud558\uad6c\uc694.","And they\u2019re clean."),
            new PlayItem(5,9,44955,48815,"\uc804 \uc5ec\ub7ec\ud574 \ub3d9\uc548 \uc774\uacf3 \ub2e8\uace8\uc774\uc5d0\uc694.","I\u2019ve been coming here for years."),
            new PlayItem(5,10,48815,50971,"\uc800\ub450\uc694.","Me too."),
            new PlayItem(5,11,50971,55626,"\uc7a0\uae50\ub9cc\uc694, \ubc29\uae08 \uc81c \ubc88\ud638\ub97c \ubd88\ub800\uc5b4\uc694","Excuse me. They just called my number")         
        },
        //----------------script 26----------------
        {
            new PlayItem(6,0,0,5771,"\uc810\uc2ec\uc774 \ub9db\uc788\uc5c8\uc5b4\uc694","Lunch was delicious."),
            new PlayItem(6,1,5771,7668,"\uac10\uc0ac\ud569\ub2c8\ub2e4.","Thank you.."),
            new PlayItem(6,2,7668,10793,"\uc218\ud504\uac00 \ubb50\uc600\uc5b4\uc694?","What kind of soup was that?"),
            new PlayItem(6,3,10793,13689,"\ud1a0\ub9c8\ud1a0 \uc218\ud504\uc600\uc5b4\uc694","It was tomato soup."),
            new PlayItem(6,4,13689,17179,"\uc815\ub9d0 \ub9db\uc788\uc5c8\uc5b4\uc694.","That tasted so good."),
            new PlayItem(6,5,17179,20667,"\ub808\ubaac\uacfc \ubc84\ud130\ub97c \ub123\uc5c8\uac70\ub4e0\uc694.","I put lemon and butter in it."),
            new PlayItem(6,6,20667,23832,"\uc0cc\ub4dc\uc704\uce58\ub3c4 \ub9db\uc788\uc5c8\uc5b4\uc694.","The sandwich was good, too"),
            new PlayItem(6,7,23832,28641,"\ub2e4\ub4e4 \ubca0\uc774\ucee8\uacfc \ud1a0\ub9c8\ud1a0 \uc0cc\ub4dc\uc704\uce58\ub97c \uc88b\uc544\ud558\uc138\uc694.","Everyone likes bacon and tomato sandwiches."),
            new PlayItem(6,8,28641,31681,"\ud2b9\ud788 \uad6c\uc6b4\uac83\uc73c\ub85c\uc694.","Especially on toast."),
            new PlayItem(6,9,31681,34782,"\ud53c\ud074\ub3c4 \ub9db\uc774 \ud6cc\ub96d\ud588\uc5b4\uc694.","And the pickles were great, too."),
            new PlayItem(6,10,34782,39241,"\ub0b4\uc77c \uc810\uc2ec \uba54\ub274\ub294 \ubc25\uacfc \uc0dd\uc120\uc785\ub2c8\ub2e4.","Tomorrow we\u2019ll have rice and fish for lunch."),
            new PlayItem(6,11,39241,42241,"\uae30\ub2e4\ub824 \uc9c0\ub124\uc694.","I can\u2019t wait.")         
        },
        //----------------script 27----------------
        {
            new PlayItem(7,0,0,5595,"\uc774 \ud638\ud154\uc774 \uc88b\uc544\uc694.","I like this hotel."),
            new PlayItem(7,1,5595,8746,"\uc5b4\ub5a4 \uc810\uc774 \ub9c8\uc74c\uc5d0 \ub4dc\uc138\uc694?","What do you like about it?"),
            new PlayItem(7,2,8746,12617,"\uacf5\uc9dc\ub85c \uc544\uce68\uc2dd\uc0ac\ub97c \ud558\uc796\uc544\uc694.","We get a free breakfast."),
            new PlayItem(7,3,12617,14960,"\ucee4\ud53c\uc640 \ube75\uc774\uc694?","Coffee and a roll?"),
            new PlayItem(7,4,14960,18180,"\uc544\ub1e8 \uc544\uce68 \uc815\uc2dd\uc774\uc5d0\uc694.","No, a real breakfast."),
            new PlayItem(7,5,18180,20899,"\ubca0\uc774\ucee8\uacfc \ub2ec\uacb0\uc774 \ub098\uc640\uc694?","Bacon and eggs?"),
            new PlayItem(7,6,20899,27836,"\uac70\uae30\ub2e4 \ud1a0\uc2a4\ud2b8, \ud584, \uc18c\uc2dc\uc9c0, \uc2e0\uc120\ud55c \uacfc\uc77c\uacfc \uc8fc\uc2a4\uae4c\uc9c0","With toast, ham, sausage, fresh fruit, and juice."),
            new PlayItem(7,7,27836,33787,"\uc640\uc6b0 \uad1c\ucc2e\ub124\uc694. \uc774\ud2c0 \ubc24\uc740 \uba38\ubb3c\uae30\ub85c \ud574\uc694","Wow! That is nice. Let\u2019s stay for two nights."),
            new PlayItem(7,8,33787,37362,"\ubc29\ub3c4 \uccad\uacb0\ud574\uc694.","And the rooms are clean, too."),
            new PlayItem(7,9,37362,40274,"\uc560\uc644\ub3d9\ubb3c \ub370\ub824\uc640\ub3c4 \ub418\ub098\uc694?","Do they allow pets."),
            new PlayItem(7,10,40274,44083,"\uc560\uc644\ub3d9\ubb3c, \ud761\uc5f0 \ubaa8\ub450 \uae08\uc9c0\uc5d0\uc694.","No pets, no smoking."),
            new PlayItem(7,11,44083,48995,"\uadf8\uac70 \ub9c8\uc74c\uc5d0 \ub4dc\ub124\uc694. \uc0ac\ud758 \ubc24 \ubb35\uc74d\uc2dc\ub2e4.","I like that. Let\u2019s stay three nights.")         
        },
        //----------------script 28----------------
        {
            new PlayItem(8,0,0,5707,"\uc740\ud589\uc5d0 \uac00\ub824\uad6c\uc694","I\u2019m going to the bank."),
            new PlayItem(8,1,5707,8514,"\ubb50 \ud558\ub824\uad6c\uc694?","What do you need to do?"),
            new PlayItem(8,2,8514,11929,"\ub3c8\uc744 \uc880 \ucc3e\uc73c\ub824\uad6c\uc694.","I need to withdraw some money."),
            new PlayItem(8,3,11929,15523,"\uc5b4\ub5bb\uac8c \ud558\ub294\uac74\ub370\uc694?","How are you going to do that?"),
            new PlayItem(8,4,15523,19464,"\uadf8\ub0e5  ATM \uc0ac\uc6a9\ud558\uba74 \ub418\uc694.","I\u2019ll just use the ATM."),
            new PlayItem(8,5,19464,21899,"\uadf8\uac8c \ubb54\ub370\uc694?","What\u2019s that?"),
            new PlayItem(8,6,21899,25463,"\uc790\ub3d9 \ud604\uae08 \uc778\ucd9c\uae30\uc5d0\uc694.","It\u2019s the Automatic Teller Machine."),
            new PlayItem(8,7,25463,28399,"\uadf8 \uae30\uacc4\uac00 \ub2f9\uc2e0\uc5d0\uac8c \ub3c8\uc744 \uc8fc\ub098\uc694?","It gives you money?"),
            new PlayItem(8,8,28399,33347,"\uadf8\ub0e5 \ub0b4 \uc9c1\ubd88\uce74\ub4dc\ub97c \uae30\uacc4\uc5d0 \ub123\uae30\ub9cc \ud558\uba74 \ub418\uc694.","I just insert my debit card into the machine."),
            new PlayItem(8,9,33347,36446,"\uadf8\ub7fc \uae30\uacc4\uac00 \ub3c8\uc744 \uc8fc\ub098\uc694?","And it gives you money?"),
            new PlayItem(8,10,36446,41874,"\uc74c, \ub3c8\uc744 \uc8fc\uae30\ub294 \ud558\ub294\ub370 \ub2e4 \uc81c\ub3c8\uc774\uc5d0\uc694.","Well, it gives me money, but it\u2019s my own money."),
            new PlayItem(8,11,41874,48778,"\uc544, \uadf8\ub7fc \uadf8\uac8c \ubb50\uac00 \uc88b\uc544\uc694?  \uc804 \uae30\uacc4\uac00 \ub2f9\uc2e0\uc5d0\uac8c \uadf8\ub0e5 \ub3c8\uc744 \uc8fc\ub294 \uc904 \uc54c\uc558\uc5b4\uc694.","Oh. What good is that? I thought it gave you free money.")
        },
        //----------------script 29----------------
        {
            new PlayItem(9,0,0,6351,"\ub0b4\uc77c \ubd80\ud130 \ubd04 \ubc29\ud559\uc774\ub2e4","Spring break starts tomorrow."),
            new PlayItem(9,1,6351,9920,"\uc5b4\ub514 \uac00\ub824\uad6c?","Are you going to go anywhere?"),
            new PlayItem(9,2,9920,14383,"\uc544\ub9ac\uc870\ub098\uc5d0 \ucc28\ub97c \ubab0\uace0 \uac08\uae4c \uc0dd\uac01\ud558\uace0 \uc788\uc5c8\uc5b4.","I was thinking of driving to Arizona."),
            new PlayItem(9,3,14383,17296,"\uadf8\ub79c\ub4dc \ucf00\ub144\uc5d0 \uac00\ub824\uad6c?","To the Grand Canyon?"),
            new PlayItem(9,4,17296,20891,"\uc751, \ud55c\ubc88\ub3c4 \ubabb \uac00 \ubd24\uac70\ub4e0.","Yes. I've never been there."),
            new PlayItem(9,5,20891,24682,"\ub09c \uc5b4\ub9b4\ub54c \uac00 \ubd24\ub294\ub370.","I was there when I was a kid."),
            new PlayItem(9,6,24682,27720,"\uc5b4\ub560\uc5b4?","How did you like it?"),
            new PlayItem(9,7,27720,33957,"\uc88b\uc558\uc5b4.  \uc5bc\ub9c8\ub098 \uba4b\uc788\uc5c8\ub294\uc9c0 \uc9c0\uae08\ub3c4 \uae30\uc5b5\uc774 \uc0dd\uc0dd\ud574.","I loved it. I still remember how amazing it was."),
            new PlayItem(9,8,33957,37522,"\ub098\ub3c4 \ubd84\uba85 \ud761\uc871\ud574 \ud560 \uac83 \uac19\uc544.","I'm sure I'll like it, too."),
            new PlayItem(9,9,37522,43119,"\ubc11\uc5d0\uc11c \ubd80\ud130 \ub178\uc0c8 \ud0c0\uace0 \uc62c\ub77c\uac00\uc57c \ud560\uac70\uc57c.","You should try riding a mule on a trail to the bottom."),
            new PlayItem(9,10,43119,48594,"\uadf8\ub7f0\ub9d0 \ub9c8,  \uad74\ub7ec \ub5a8\uc5b4\uc838\uc11c \uc8fd\uae30 \uc2eb\uac70\ub4e0.","No way! I don't want to fall to my death."),
            new PlayItem(9,11,48594,55913,"\uac71\uc815\ub9c8, \ub178\uc0c8\uc5d0\uc11c \ub5a8\uc5b4\uc9c4 \uc0ac\ub78c\uc740 \uc5ec\ud0dc \ud55c \uc0ac\ub78c \ubc16\uc5d0 \uc5c6\uc5c8\uc73c\ub2c8\uae4c.","Don't worry. Only one person has ever fallen off a mule.")
        },
        //----------------script 30----------------
        {
            new PlayItem(0,0,0,12399,"\uc81c \uc544\ub0b4\uc5d0\uac8c \uc904 \uaf43\uc744 \uc8fc\uc138\uc694.  \uc0dd\uc77c \uc774\uac70\ub4e0\uc694.","I need some flowers for my wife. It's her birthday."),
            new PlayItem(0,1,12399,17740,"\uadf8\ub7ec\uc138\uc694.  \ube68\uac04 \uc7a5\ubbf8\uac00 \uc2e0\uc120\ud574\uc694.","Very well. We have some fresh red roses."),
            new PlayItem(0,2,17740,20986,"\uc5bc\ub9c8\uc5d0\uc694?","How much are the roses?"),
            new PlayItem(0,3,20986,24643,"\ud55c\ub2e4\ubc1c\uc5d0 20 \ub2ec\ub7ec\uc5d0\uc694.","$20 per dozen."),
            new PlayItem(0,4,24643,28249,"\uc2f8\ub124\uc694.","That sounds like a good deal."),
            new PlayItem(0,5,28249,32463,"\ub124 \uc624\ub298 \uc138\uc77c\uc774\uc5d0\uc694.","Yes, they're on sale today."),
            new PlayItem(0,6,32463,35635,"\ud55c\ub2e4\ubc1c \uc8fc\uc138\uc694.","I'll take a dozen."),
            new PlayItem(0,7,35635,40072,"\uc88b\uc544\uc694, \ub2e4\ub978\uac74 \ud544\uc694 \uc5c6\uc73c\uc138\uc694?","Splendid. Will there be anything else?"),
            new PlayItem(0,8,40072,44394,"\uc544\ub2c8\uc694, \uc7a5\ubbf8\uba74 \ub410\uc5b4\uc694","No, the roses will be fine.")
        },
        //----------------script 31----------------
        {
            new PlayItem(1,0,0,6370,"\uc5ec\uae30\uc11c \ubb50\ud558\uc138\uc694?","What are you doing here?"),
            new PlayItem(1,1,6370,9185,"\uadf8\ub0e5 \uc1fc\ud551\ud574\uc694.","I'm just shopping."),
            new PlayItem(1,2,9185,12811,"\ubb50 \uc0ac\uc2dc\ub824\uad6c\uc694?","What are you shopping for?"),
            new PlayItem(1,3,12811,17479,"\uc637 \uba87\ubc8c \uc0ac\ub824\uad6c\uc694,  \ub2f9\uc2e0\uc740\uc694?","Some new clothes. How about you?"),
            new PlayItem(1,4,17479,20376,"\uc800\ub450\uc694.","Same here."),
            new PlayItem(1,5,20376,23728,"\ub9c8\uc74c\uc5d0 \ub4dc\ub294 \uac83 \uc880 \ucc3e\uc73c\uc168\uc5b4\uc694?","Have you found anything nice yet?"),
            new PlayItem(1,6,23728,27440,"\ubc14\uc9c0 \uba87\ubc8c \uace8\ub790\uc5b4\uc694.","I found a few pairs of pants."),
            new PlayItem(1,7,27440,30633,"\uc5b4\ub514\uc11c \uace0\ub974\uc168\uc5b4\uc694?","Where'd you get those?"),
            new PlayItem(1,8,30633,34559,"JCPennies\uc5d0\uc11c\uc694.","I found them at JCPennies."),
            new PlayItem(1,9,34559,37928,"\ucc38 \uadc0\uc5fd\ub124\uc694.","Those are really cute."),
            new PlayItem(1,10,37928,42698,"\uc81c\uac00 \uc0b0\uacf3\uc5d0 \uc548\ub0b4\ud574 \ub4dc\ub9b4\uae4c\uc694?","Do you want me to show you where I found them?"),
            new PlayItem(1,11,42698,46913,"\uadf8\ub798\uc8fc\uc2dc\uba74 \uac10\uc0ac\ud558\uc8e0.","I would like that. Thank you.")
        },
        //----------------script 32----------------
        {
            new PlayItem(2,0,0,7291,"\uc774 \uc637\uc744 \uad50\ud658\ud558\uace0 \uc2f6\uc740\ub370\uc694.","I would like to exchange this dress."),
            new PlayItem(2,1,7291,13491,"\uac19\uc740 \uac00\uaca9\uc73c\ub85c \uad50\ud55c \uac00\ub2a5\ud558\uc138\uc694.","You can exchange this dress with anything of the same value."),
            new PlayItem(2,2,13491,17778,"\uc624\ub298 \uc138\uc77c \ud558\ub294 \uc637 \uc788\ub098\uc694?","Is there anything on sale today?"),
            new PlayItem(2,3,17778,22545,"\uc8c4\uc1a1\ud558\uc9c0\ub9cc \uc624\ub298\uc740 \uc138\uc77c\uc744 \uc548\ud569\ub2c8\ub2e4.","I'm sorry. There are no sales today."),
            new PlayItem(2,4,22545,26815,"\ub4dc\ub808\uc2a4 \uc138\uc77c \uacc4\ud68d \uc788\ub098\uc694?","Are dresses going to be on sale?"),
            new PlayItem(2,5,26815,32034,"\ubaa8\ub4e0 \uc81c\ud488\uc744 \ub2e4\uc74c \uc8fc\uc5d0 \uc138\uc77c \ud560 \uac83\uc785\ub2c8\ub2e4.","Everything's going to be on sale next weekend."),
            new PlayItem(2,6,32034,38668,"\uadf8\ub798\uc694? \uadf8\ub7fc \uae30\ub2e4\ub824\uc57c \uaca0\uc5b4\uc694.  \ub2e4\uc74c\uc8fc\uc5d0 \uc62c\uaed8\uc694.","That's great. I'll wait. See you next weekend."),
            new PlayItem(2,7,38668,42693,"\uc88b\uc544\uc694. \uadf8\ub54c \ubd10\uc694","Okay. I'll see you then.")
        },
        //----------------script 33----------------
        {
            new PlayItem(3,0,0,7800,"\uc800 \uc637\uc880 \uc785\uc5b4\ubcf4\uc790.","I want to go try on these clothes."),
            new PlayItem(3,1,7800,10590,"\uc5b4\ub5a4\uac70?","What did you find?"),
            new PlayItem(3,2,10590,14977,"\uccad\ubc14\uc9c0\ud558\uace0 \ube14\ub77c\uc6b0\uc2a4","I found some jeans, and a new blouse."),
            new PlayItem(3,3,14977,17561,"\uadf8\ub7fc \uac00\uc11c \uc785\uc5b4\ubd10.","Go and try it on."),
            new PlayItem(3,4,17561,20639,"\uc5b4\ub54c?","What do you think?"),
            new PlayItem(3,5,20639,23791,"\uc154\uce20\uac00 \uc798 \uc5b4\uc6b8\ub9ac\uaca0\ub2e4.","I love that shirt on you."),
            new PlayItem(3,6,23791,26571,"\uccad\ubc14\uc9c0\ub294?","What about the jeans?"),
            new PlayItem(3,7,26571,30088,"\uc0ac\uc774\uc988\uac00 \uc548 \ub9de\ub294\uac83 \uac19\uc740\ub370","They don't really fit you right."),
            new PlayItem(3,8,30088,33307,"\uadf8\ub7f0\uac70 \uac19\uc544.","I don't think so either."),
            new PlayItem(3,9,33307,38458,"\uc800 \ube14\ub77c\uc6b0\uc2a4\uac00 \uc815\ub9d0 \ub108\ud55c\ud14c \uc798 \uc5b4\uc6b8\ub824","That blouse is absolutely wonderful on you."),
            new PlayItem(3,10,38458,42117,"\uadf8\ub0e5 \uc154\uce20 \uc0b4\ub798.","I'll just buy the shirt."),
            new PlayItem(3,11,42117,45785,"\uadf8\uac8c \uc88b\uaca0\ub2e4.","That would be a good idea.")
        },
        //----------------script 34----------------
        {
            new PlayItem(4,0,0,8628,"\uc774 \ud154\ub808\ube44\uc804 \uc0c0\uc73c\uba74  \ud558\ub294\ub370\uc694.","I am really interested in buying this television."),
            new PlayItem(4,1,8628,10818,"\uc798 \uc0dd\uac01\ud558\uc168\uc2b5\ub2c8\ub2e4.","That's great!"),
            new PlayItem(4,2,10818,14416,"\uc5bc\ub9c8\uc5d0 \ud30c\uc2e4\uac70\uc608\uc694?","How much are you selling it for?"),
            new PlayItem(4,3,14416,19988,"\uc774 TV\ub294 2500 \ub2ec\ub7ec\uc785\ub2c8\ub2e4.","This t.v is $2500."),
            new PlayItem(4,4,19988,23267,"\ub9d0\ub3c4 \uc548\ub418\uc694.","You can't be serious."),
            new PlayItem(4,5,23267,27240,"\uc815\ub9d0 \uadf8 \uac00\uaca9\uc740 \uc8fc\uc154\uc57c \ud569\ub2c8\ub2e4.","That's how much this t.v costs."),
            new PlayItem(4,6,27240,30767,"\ub108\ubb34 \ube44\uc2f8\uc694.","That's too expensive for me."),
            new PlayItem(4,7,30767,35495,"\uc774 \ud154\ub808\ube44\uc804\uc740 \uc131\ub2a5\uc774 \ub9e4\uc6b0 \uc88b\uc2b5\ub2c8\ub2e4.","This television is of very high quality."),
            new PlayItem(4,8,35495,39754,"\uc880 \uae4e\uc544 \uc8fc\uc2dc\uba74 \uc548\ub418\ub098\uc694","You can't go down on the price."),
            new PlayItem(4,9,39754,42482,"\uc5bc\ub9c8\ub098\uc694?","By how much?"),
            new PlayItem(4,10,42482,46552,"2000 \ub2ec\ub7ec\uba74 \uc0ac\uaca0\uc5b4\uc694.","I'll buy it for $2000."),
            new PlayItem(4,11,46552,51190,"\uc8c4\uc1a1\ud558\uc9c0\ub9cc \uae4e\uc73c\uc2dc\uba74 \uc548\ub429\ub2c8\ub2e4.","I'm sorry, but the price is final.")
        },
        //----------------script 35----------------
        {
            new PlayItem(5,0,0,6564,"\uc5b4\ub5bb\uac8c \ub3c4\uc640 \ub4dc\ub9b4\uae4c\uc694?","How may I help you?"),
            new PlayItem(5,1,6564,10058,"\ubb3c\uac74\uc744 \ucde8\uc18c \ud558\uace0 \uc2f6\uc5b4\uc694.","I would like to return an item."),
            new PlayItem(5,2,10058,13210,"\ubb34\uc5c7\uc744 \ucde8\uc18c\ud558\uc2dc\ub824\uad6c\uc694?","What are you returning?"),
            new PlayItem(5,3,13210,16667,"\uc774 \ud734\ub300\ud3f0\uc774\uc694.","I want to return this cellphone."),
            new PlayItem(5,4,16667,19390,"\ubb34\uc2a8 \ubb38\uc81c\uac00 \uc788\uc73c\uc2e0\uac00\uc694?","Is there a problem?"),
            new PlayItem(5,5,19390,21479,"\uace0\uc7a5\ub0ac\uc5b4\uc694","It's broken."),
            new PlayItem(5,6,21479,25004,"\uc815\ud655\ud558\uac8c \ubb50\uac00 \uc548\ub418\uc138\uc694?","What exactly is wrong with it?"),
            new PlayItem(5,7,25004,28689,"\uc804\ud654\uae30\uac00 \uc800\uc808\ub85c \uaebc\uc838\uc694.","The phone turns off by itself."),
            new PlayItem(5,8,28689,34193,"\uc54c\uc558\uc2b5\ub2c8\ub2e4.  \uc601\uc218\uc99d\uc740 \uac00\uc9c0\uace0 \uc624\uc168\uc8e0?","That's fine, but do you have your receipt with you?"),
            new PlayItem(5,9,34193,37121,"\ub124 \uc5ec\uae30 \uc788\uc5b4\uc694.","Yes, here it is."),
            new PlayItem(5,10,37121,41050,"\ubc14\ub85c \ud658\ubd88\ud574 \ub4dc\ub9ac\uaca0\uc2b5\ub2c8\ub2e4.","I'll refund your money right now."),
            new PlayItem(5,11,41050,44051,"\uac10\uc0ac\ud569\ub2c8\ub2e4.","Thank you so much.")
        },
        //----------------script 36----------------
        {
            new PlayItem(6,0,0,8265,"\uc61b\ub0a0 \ubba4\uc9c1 \ubc15\uc2a4\ub97c \ucc3e\ub294\ub370\uc694.","I want to find an old music box."),
            new PlayItem(6,1,8265,15194,"\uc544\uc8fc \uc88b\uc740 \ud488\uc9c8\ub85c \uad6c\ube44\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.  \ucc3e\uc73c\uc2dc\ub294 \uc5f0\ub3c4\ub294?","We have a great selection. What decade are you looking for?"),
            new PlayItem(6,2,15194,20019,"1920 \ub144\ub300 \uac83\ub3c4 \uc788\ub098\uc694?","Do you have anything made in the 1920s?"),
            new PlayItem(6,3,20019,22691,"\uc5ec\uc12f \uc788\uc2b5\ub2c8\ub2e4.","We have six."),
            new PlayItem(6,4,22691,26885,"\ub304\uc2f1\ub3c4 \uc788\ub098\uc694?","Do any of them have dancing figures?"),
            new PlayItem(6,5,26885,32377,"\uadf8\ub7fc\uc694 \uc5ec\uc12f\uac1c \uc911 2 \uac1c\ub294 \ub304\uc2f1\uace1\uc774\uc5d0\uc694.","Actually, two of them have dancing figures."),
            new PlayItem(6,6,32377,37898,"\uc798 \ub410\ub124\uc694 \uc774\uac78\ub85c \ud560\uaed8\uc694.","That's fantastic. I think I like this one."),
            new PlayItem(6,7,37898,43585,"\uc798 \uace0\ub974\uc168\uc2b5\ub2c8\ub2e4.  \uc800 \uac1c\uc778\uc801\uc73c\ub85c\ub3c4 \uadf8\uac78 \uc88b\uc544\ud569\ub2c8\ub2e4.","A good choice. I prefer that one myself."),
            new PlayItem(6,8,43585,47210,"\ubcf4\uc99d\uae30\uac04\uc774 \uc788\ub098\uc694?","Is there any warranty with this?"),
            new PlayItem(6,9,47210,55860,"\uc544\ub2c8\uc694.  \uc720\uac10\uc2a4\ub7fd\uc9c0\ub9cc \uc774 \ubb3c\uac74\ub4e4\uc740 \ub108\ubb34 \uc624\ub798\ub418\uc11c \ubcf4\uc99d\uc774 \uc548\ub429\ub2c8\ub2e4.","Oh, no, I'm afraid not. These things are just too old to guarantee anything."),
            new PlayItem(6,10,55860,57897,"\uc774\ud574\ud574\uc694","I understand.."),
            new PlayItem(6,11,57897,63585,"\uc124\uc0ac \uace0\uc7a5\ub09c\ub2e4\ud574\ub3c4 \uc608\uc220\uc801\uc778 \uac00\uce58\ub294 \uc788\uc744 \uac81\ub2c8\ub2e4.","Even if they break down, they're still works of art.")
        },
        //----------------script 37----------------
        {
            new PlayItem(7,0,0,7716,"\uc138\uc77c\ud558\ub294 \uac83\uc911\uc5d0 \uc2e0\uc120\ud55c \uac78\ub85c \uba87 \uac1c \uc0ac\ub824\uace0 \ud569\ub2c8\ub2e4.","I'm looking for some fresh produce that's on sale."),
            new PlayItem(7,1,7716,12064,"\ubc29\uae08 \ub9dd\uace0\uac00 \uc785\uace0 \ub418\uc5c8\uc5b4\uc694.","We just got some mangoes in."),
            new PlayItem(7,2,12064,15746,"\ub9dd\uace0\uac00 \ubb50\uc5d0\uc694?","Mangoes. What are they?"),
            new PlayItem(7,3,15746,20568,"\uadf8\uac74 \ud070 \uc528\uac00 \ub4e4\uc5b4\uc788\ub294 \uacfc\uc77c\uc774\uc5d0\uc694.","Well, it's a fruit with a big nut in it."),
            new PlayItem(7,4,20568,23444,"\uc528\ub3c4 \uba39\ub098\uc694?","Can you eat the nut?"),
            new PlayItem(7,5,23444,29362,"\uc544\ub2c8\uc694, \uaecd\uc9c8\uc744 \ubc97\uae30\uace0 \uc528\ub3c4 \ud30c\ub0b4\uc57c \ud569\ub2c8\ub2e4.","No, you peel off the skin and throw out the nut."),
            new PlayItem(7,6,29362,32171,"\uc5bc\ub9cc\ub370\uc694?","How much are they?"),
            new PlayItem(7,7,32171,36979,"\ud55c \uac1c\uc5d0 \uc138\uc77c\ud574\uc11c 1 \ub2ec\ub7ec\uc785\ub2c8\ub2e4.","Well, the sale price is $1 each."),
            new PlayItem(7,8,36979,41179,"\ub9dd\uace0 \ub9db\uc740 \uc5b4\ub5a4\uac00\uc694","What does a mango taste like?"),
            new PlayItem(7,9,41179,44580,"\uac10\uade4 \ub9db\uc785\ub2c8\ub2e4.","They're like a citrus fruit."),
            new PlayItem(7,10,44580,48146,"\uc775\uc5c8\ub294\uc9c0 \uc5b4\ub5bb\uac8c \uc54c\uc544\uc694?","How do I know if it's ripe?"),
            new PlayItem(7,11,48146,55813,"\ub531\ub531\ud55c \uac78 \uc0ac\uc11c \ub9d0\ub791\ub9d0\ub791 \ud574 \uc9c8 \ub54c \uae4c\uc9c0 \uba70\uce60 \uae30\ub2e4\ub9ac\uba74 \ub429\ub2c8\ub2e4.","You can buy them hard. Wait a few days for them to develop a soft feel."),
            new PlayItem(7,12,55813,59144,"\uc5b4\ub514\uc11c \ub4e4\uc5ec\uc624\ub098\uc694?","Where do they come from?"),
            new PlayItem(7,13,59144,64191,"\uc774 \uac00\uac8c\uc5d0 \ub4e4\uc5ec\uc624\ub294 \ub300\ubd80\ubd84\uc740 \uba55\uc2dc\ucf54 \uc0b0\uc785\ub2c8\ub2e4.","Most of them in this store are from Mexico.")
        },
        //----------------script 38----------------
        {
            new PlayItem(8,0,0,5524,"\ubb50\ud574\uc694?","What are you working on?"),
            new PlayItem(8,1,5524,8868,"\uc608\uc0b0 \uc9dc\uace0 \uc788\uc5b4\uc694.","I'm figuring out my budget."),
            new PlayItem(8,2,8868,11005,"\ubb34\uc2a8 \uc608\uc0b0\uc774\uc694?","What budget?"),
            new PlayItem(8,3,11005,17536,"\uc1fc\ud551 \uc608\uc0b0\uc744 \uc9dc\uace0 \uc788\uc5b4\uc694. \ub108\ubb34 \ub9ce\uc740 \ub3c8 \uc9c0\ucd9c\uc744 \uc548\ud558\ub824\uad6c\uc694.","I'm making a shopping budget, so that I don't spend too much money."),
            new PlayItem(8,4,17536,21129,"\uc5bc\ub9c8\uae4c\uc9c0 \uc4f8 \uc218 \uc788\ub294\ub370\uc694?","How much money can you spend?"),
            new PlayItem(8,5,21129,26295,"\ud55c\ub2ec\uc5d0 \uaca8\uc6b0 300 \ub2ec\ub7ec\ub9cc \uc368\uc57c \ud574\uc694.","I can only spend $300 a month."),
            new PlayItem(8,6,26295,30144,"\uc65c 300 \ub2ec\ub7ec\ub9cc \uc4f0\uc138\uc694?","Why only $300?"),
            new PlayItem(8,7,30144,33444,"\ub098\uba38\uc9c0\ub294 \uc800\ucd95\uc744 \ud574\uc57c \ud574\uc11c\uc694.","I need to save the rest."),
            new PlayItem(8,8,33444,35549,"\ubb50\ud558\uc2dc\ub824\uad6c\uc694?","For what?"),
            new PlayItem(8,9,35549,38590,"\uccad\uad6c\uc11c\uc5d0 \uc9c0\ucd9c\ud574\uc57c \ud558\ub2c8\uae4c\uc694.","I need to pay my bills."),
            new PlayItem(8,10,38590,42374,"\uc608\uc0b0\uc9dc\ub294\uac8c \uc88b\uc740 \uc0dd\uac01\uc774\ub124\uc694.","Your budget is a good idea."),
            new PlayItem(8,11,42374,48672,"\ub124, \uadf8\ub807\uac8c \ud574\uc11c \ub3c8\uc744 \uc880 \ub9ce\uc774 \uc808\uc57d\ud588\uc73c\uba74 \uc88b\uaca0\uc5b4\uc694.","I know. It's going to save me a lot of money, I hope")
        },
        //----------------script 39----------------
        {
            new PlayItem(9,0,0,7680,"\uace7 \uc7a5\ubcf4\ub7ec \uac08\uac70\uc5d0\uc694.","I'm planning on going to the market soon."),
            new PlayItem(9,1,7680,10560,"\ubb50 \uc0ac\ub824\uad6c\uc694?","What are you going to buy?"),
            new PlayItem(9,2,10560,14245,"\uaf2d \ubb58 \uc0ac\uc57c\ud560\uc9c0\ub294 \ubaa8\ub974\uaca0\uc5b4\uc694.","I don't know what we need."),
            new PlayItem(9,3,14245,18451,"\uad1c\ucc2e\uc73c\uba74 \ud655\uc778\ud574 \uc904\uaed8\uc694.","I can check for you, if you'd like."),
            new PlayItem(9,4,18451,21392,"\ub9ac\uc2a4\ud2b8\ub97c \ub9cc\ub4e4\uc5b4\uc57c \uaca0\uc5b4\uc694.","I'll make a list."),
            new PlayItem(9,5,21392,27012,"\uba3c\uc800 \ub2ec\uac40, \uc6b0\uc720, \ube75","First, we need eggs, milk, and bread."),
            new PlayItem(9,6,27012,30144,"\uace0\uae30\ub294 \ud544\uc694\uc5c6\ub098\uc694?","Do we need any meat?"),
            new PlayItem(9,7,30144,36601,"\ub2ed\uc774\ub791 \uc18c\uace0\uae30 \uac04\uac70\ud558\uad6c \uc2a4\ud14c\uc774\ud06c \uba87\uc7a5 \uc5b4\ub54c\uc694?","How about some chicken, ground beef, and some steak."),
            new PlayItem(9,8,36601,39626,"\ub610 \ubb50\uac00 \ud544\uc694\ud558\uc9c0\uc694?","What else do we need?"),
            new PlayItem(9,9,39626,42720,"\uac04\uc2dd\uac70\ub9ac \uc880 \uc0ac\uc694","Get some snack foods"),
            new PlayItem(9,10,42720,46633,"\ud544\uc694\ud55c\uac8c \ub610 \uc5c6\ub098\uc694?","Is there anything else that we need?"),
            new PlayItem(9,11,46633,53066,"\uc5c6\uc5b4\uc694.  \uc0dd\uac01\ub098\uba74 \uadf8\ub54c \uc0ac\uc8e0\ubb50.","No, but if you can think of anything else, just get it.")
        },
        //----------------script 40----------------
        {
            new PlayItem(0,0,0,10969,"\uc548\ub155\ud558\uc138\uc694, \uc568\ub9ac\uc2a4\uc880 \ubc14\uafd4 \uc8fc\uc2dc\uaca0\uc5b4\uc694?","Hello, may I speak to Alice please?"),
            new PlayItem(0,1,10969,14676,"\ub098\uc57c,  \ubb34\uc2a8\uc77c\uc774\uc57c?","This is she. How's it going?"),
            new PlayItem(0,2,14676,18751,"\ub098 \ud558\ub8e8\uc885\uc77c \ub108\ud55c\ud14c \uc804\ud654\ud588\uc5b4.","I've been trying to call you all day."),
            new PlayItem(0,3,18751,23372,"\ubbf8\uc548\ud574, \uccad\uc18c \ud558\uace0 \uc788\uc5c8\uac70\ub4e0.","Sorry about that. I was cleaning up."),
            new PlayItem(0,4,23372,25550,"\uad1c\ucc2e\uc544.","It's okay."),
            new PlayItem(0,5,25550,29254,"\uadfc\ub370 \ubb34\uc2a8\uc77c\ub85c \uc804\ud654\ud588\uc5b4?","So what were you calling me about?"),
            new PlayItem(0,6,29254,35813,"\uadf8\ub0e5 \ub0b4\uc77c \ub108 \uc2dc\uac04 \ub418\uba74 \uc880 \ubcf4\ub824\uad6c.","Oh, I just wanted to see if you wanted to hang out tomorrow."),
            new PlayItem(0,7,35813,40240,"\uc88b\uc544 \ubb34\uc2a8 \uacc4\ud68d\uc774\ub77c\ub3c4 \uc788\uc5b4?","Sure, what did you want to do?"),
            new PlayItem(0,8,40240,45030,"\uc601\ud654 \ubcf4\uace0 \ub610 \ubb50\ub77c\ub3c4 \ud558\uc9c0\ubb50","Maybe we can go see a movie or something."),
            new PlayItem(0,9,45030,49790,"\uc88b\uc544,  \uadf8\ub7ec\uc790.","That sounds like fun. Let's do it."),
            new PlayItem(0,10,49790,53193,"\uadf8\ub7fc \ub0b4\uc77c \ubcf4\uc790.","I'll see you tomorrow then"),
            new PlayItem(0,11,53193,56566,"\uadf8\ub798 \uc548\ub155.","See you then. Goodbye.")
        },
        //----------------script 41----------------
        {
            new PlayItem(1,0,0,6980,"\ud559\uad50\uc5d0 \uc0c8\ub85c \uc804\ud559 \uc628 \uc5ec\uc790\uc544\uc774 \ubd24\uc5b4?","Have you seen the new girl in school?"),
            new PlayItem(1,1,6980,9540,"\uc544\ub2c8, \uc544\uc9c1","No, I haven't."),
            new PlayItem(1,2,9540,12220,"\uc815\ub9d0 \uc608\uc058\ub2e4","She's really pretty."),
            new PlayItem(1,3,12220,15043,"\uc790\uc138\ud788 \ub9d0\ud574\ubd10.","Describe her to me."),
            new PlayItem(1,4,15043,17933,"\ud0a4\ub294 \uadf8\ub807\uac8c \uc548\ud06c\uace0","She's not too tall."),
            new PlayItem(1,5,17933,21276,"\uc5bc\ub9c8\ub098 \ud070\ub370?","Well, how tall is she?"),
            new PlayItem(1,6,21276,25386,"\ud55c 5 \ud53c\ud2b8 \uc815\ub3c4?","She's about five feet even."),
            new PlayItem(1,7,25386,29305,"\uadf8\ub7fc \uc0dd\uae40\uc0c8\ub294?","What does she look like, though?"),
            new PlayItem(1,8,29305,33275,"\ubc1d\uc740 \uac08\uc0c9 \ub208\uc744 \uac00\uc84c\uc5b4.","She has pretty light brown eyes."),
            new PlayItem(1,9,33275,37660,"\ub108\uac00 \ub204\uad6c \ub9d0\ud558\ub294\uc9c0 \uc54c\uaca0\ub2e4.","I may know which girl you're talking about."),
            new PlayItem(1,10,37660,41354,"\uadf8\ub7fc \uadf8 \uc544\uc774 \ubd24\uc5b4?","So you have seen her around?"),
            new PlayItem(1,11,41354,44235,"\uadf8\ub798, \ubd24\uc5b4.","Yes, I have.")
        },
        //----------------script 42----------------
        {
            new PlayItem(2,0,0,8108,"\uc5b4\uc81c \ud559\uad50\uc5d0 \uc65c \uc548\ub098\uc654\uc5b4?","Why weren't you at school yesterday?"),
            new PlayItem(2,1,8108,11656,"\ubab8\uc774 \uc548\uc88b\uc558\uc5b4.","I wasn't really feeling well."),
            new PlayItem(2,2,11656,14618,"\uc5b4\ub514\uac00 \uc548 \uc88b\uc558\ub294\ub370?","What was wrong with you?"),
            new PlayItem(2,3,14618,18180,"\ubc30\uac00 \uc544\ud320\uc5b4","My stomach was upset"),
            new PlayItem(2,4,18180,21793,"\uc9c0\uae08\uc740 \uad1c\ucc2e\uc544?","Do you feel better now?"),
            new PlayItem(2,5,21793,26274,"\uc544\uc9c1 \uc369 \uc88b\uc9c0\ub294 \uc54a\uc544.","I don't really feel too well yet."),
            new PlayItem(2,6,26274,30960,"\ud68c\ubcf5\uc744 \uc704\ud574 \ubb50\uc880 \ud574\uc904\uae4c?","Do you want anything to make you feel better?"),
            new PlayItem(2,7,30960,35853,"\uc544\ub2c8 \uace0\ub9d9\uc9c0\ub9cc \uad1c\ucc2e\uc544.  \uc57d \uba39\uc5c8\uc5b4.","No, thanks. I already took some medicine."),
            new PlayItem(2,8,35853,39113,"\ub098\uc544\uc9c0\uae30 \ubc14\ub798.","I hope you feel better."),
            new PlayItem(2,9,39113,41393,"\uace0\ub9c8\uc6cc","Thank you.")
        },
        //----------------script 43----------------
        {
            new PlayItem(3,0,0,8139,"\ub0b4 \ud76c\uc18c\uc2dd \ub4e4\uc5c8\ub2c8?","Have you heard my good news?"),
            new PlayItem(3,1,8139,11991,"\ub098\ud55c\ud14c\ub294 \uc544\uc9c1 \uc544\ubb34 \uc598\uae30 \uc548\ud588\ub294\ub370","You haven't told me anything yet."),
            new PlayItem(3,2,11991,17192,"\uc774\ubc88\uc8fc \ucd08\uc5d0 \uc2b9\uc9c4\ud588\uc5b4","I got a promotion at work earlier this week."),
            new PlayItem(3,3,17192,19641,"\uc815\ub9d0?","Is that right?"),
            new PlayItem(3,4,19641,24297,"\uc815\ub9d0\uc774\uc9c0 \uadf8\ub7fc.  \uc9c4\uc9dc \uc88b\uc544","It's the truth. I am really happy"),
            new PlayItem(3,5,24297,28753,"\uc2b9\uc9c4 \ucd95\ud558\ud574.","Congratulations on your promotion."),
            new PlayItem(3,6,28753,31771,"\uace0\ub9c8\uc6cc","Thank you very much."),
            new PlayItem(3,7,31771,35370,"\ub098\ub3c4 \uc815\ub9d0 \uc2e0\ub09c\ub2e4.","I am really excited for you."),
            new PlayItem(3,8,35370,37729,"\uc815\ub9d0?","Are you really?"),
            new PlayItem(3,9,37729,42548,"\uc815\ub9d0\uc774\uc9c0.  \ub10c \uc2b9\uc9c4\ud560\ub9cc\ud574","I'm serious. You deserved this promotion."),
            new PlayItem(3,10,42548,46226,"\uc815\ub9d0 \uadf8\ub807\uac8c \uc0dd\uac01\ud574?","Is that what you really think?"),
            new PlayItem(3,11,46226,48513,"\uadf8\ub7fc \uc815\ub9d0\uc774\uc9c0","Yes, I do.")
        },
        //----------------script 44----------------
        {
            new PlayItem(4,0,0,6856,"\uc624\ub298 \uc815\ub9d0 \uba4b\uc838\uc694.","You look really nice today."),
            new PlayItem(4,1,6856,13033,"\uace0\ub9c8\uc6cc\uc694 \uc9c0\ub09c\ubc88\uc5d0 \uc0c0\ub358 \uc637\uc778\ub370\uc694 \ubb50.","Thank you. I just got this outfit the other day."),
            new PlayItem(4,2,13033,16326,"\uc815\ub9d0\uc694? \uc5b4\ub514\uc11c \uc0ac\uc168\ub294\ub370\uc694?","Really, where did you get it?"),
            new PlayItem(4,3,16326,19622,"Macy\uc5d0\uc11c\uc694","I got it from Macy's."),
            new PlayItem(4,4,19622,22079,"\uc815\ub9d0 \uba4b\uc838\uc694.","It's really nice."),
            new PlayItem(4,5,22079,26762,"\uace0\ub9c8\uc6cc\uc694. \ub2f9\uc2e0\ub3c4 \uc624\ub298 \uba4b\uc838\uc694","Thanks again. You look nice today, too."),
            new PlayItem(4,6,26762,31542,"\uace0\ub9c8\uc6cc\uc694. \ub09c \uc774 \uad6c\ub450\ub9cc \uc2e0\uc740\uac83 \ubfd0\uc778\ub370\uc694.","Thank you. I just got these shoes today."),
            new PlayItem(4,7,31542,35756,"\uc815\ub9d0\uc694? \uc5b4\ub514 \uc81c\ud488\uc774\uc5d0\uc694?","Really? What kind of shoes are they?"),
            new PlayItem(4,8,35756,40357,"All Star Chuck Taylors \uac70\uc5d0\uc694.","These are called All Star Chuck Taylors."),
            new PlayItem(4,9,40357,45858,"\uc815\ub9d0 \ub9c8\uc74c\uc5d0 \ub4e4\uc5b4\uc694 \uc5bc\ub9c8 \uc8fc\uc168\uc5b4\uc694?","I really like those. How much did they cost?"),
            new PlayItem(4,10,45858,49255,"40 \ub2ec\ub7ec \ucbe4\uc694","They were about forty dollars."),
            new PlayItem(4,11,49255,54466,"\ub098\ub3c4 \ud55c \ucf24\ub808 \uc0ac\uc57c \uaca0\uc5b4\uc694.","I think I'm going to go buy myself a pair.")
        },
        //----------------script 45----------------
        {
            new PlayItem(5,0,0,8760,"\uc5ec\uac00\uc2dc\uac04\uc5d0 \ubb50 \ud558\uace0 \ub178\ub294\uc9c0 \ub9d0\ud574\uc8fc\uc138\uc694.","Tell me, what do you enjoy doing in your spare time?"),
            new PlayItem(5,1,8760,12535,"\ub09c \uadf8\ub9bc\uadf8\ub824\uc694.","I enjoy drawing and painting."),
            new PlayItem(5,2,12535,16511,"\ub4dc\ub85c\uc789\uacfc \uc0c9\uce60 \ud558\ub294 \ubc95 \uc544\uc138\uc694?","You know how to draw and paint?"),
            new PlayItem(5,3,16511,18792,"\uadf8\ub7fc\uc694 \uc54c\uc8e0.","Yes, I do."),
            new PlayItem(5,4,18792,22636,"\uc5b8\uc81c \ubc30\uc6e0\ub294\ub370\uc694?","When did you learn how to do that?"),
            new PlayItem(5,5,22636,25978,"\uace0\ub4f1\ud559\uad50\ub54c \ubc30\uc6e0\uc5b4\uc694","I learned back in high school."),
            new PlayItem(5,6,25978,30321,"\ubbf8\uc220\ubc18\uc774\uc5c8\ub098\uc694?","Oh, so you took an art class?"),
            new PlayItem(5,7,30321,34130,"\ub124 \uc544\uc8fc \uc88b\uc544\ud588\uc8e0.","Yeah, I loved that class."),
            new PlayItem(5,8,34130,37911,"\uc7ac\ub2a5\uc774 \uaf64 \uc788\uc73c\uc2e0 \uac83 \uac19\uc544\uc694.","I see that you're pretty talented."),
            new PlayItem(5,9,37911,40656,"\uac10\uc0ac\ud569\ub2c8\ub2e4.","Thank you very much."),
            new PlayItem(5,10,40656,44522,"\ub098\ub3c4 \uadf8\ub7f0 \uc7ac\ub2a5\uc774 \uc788\uc5c8\uc73c\uba74 \uc88b\uaca0\uc5b4\uc694.","I wish I had a talent like that."),
            new PlayItem(5,11,44522,48975,"\ub2f9\uc2e0\ub3c4 \uc228\uc740 \uc7ac\ub2a5\uc774 \ubc18\ub4dc\uc2dc \uc788\uc744 \uac70\uc5d0\uc694.","I'm sure you have a talent. It's just hidden.")
        },
        //----------------script 46----------------
        {
            new PlayItem(6,0,0,6054,"\uc5b4\ub5a4 \uc601\ud654 \uc88b\uc544\ud558\uc138\uc694?","What's your favorite movie?"),
            new PlayItem(6,1,6054,9790,"Superbad \uc88b\uc544\ud574\uc694","My favorite movie is Superbad."),
            new PlayItem(6,2,9790,12572,"\uc65c\uc694?","Oh, why is that?"),
            new PlayItem(6,3,12572,16906,"\ub0b4\uac00 \ubcf8 \uc601\ud654\uc911\uc5d0\uc11c \uc81c\uc77c \uc6c3\uaca8\uc11c\uc694","It's the funniest movie that I've ever seen"),
            new PlayItem(6,4,16906,21922,"\ub9de\uc544\uc694.  \uc815\ub9d0 \uc6c3\uae30\ub294 \uc601\ud654\uc8e0","That's true. It is a very funny movie."),
            new PlayItem(6,5,21922,24906,"\uc804\uc5d0 \ubcf4\uc168\ub098\uc694?","You've seen it before?"),
            new PlayItem(6,6,24906,31227,"\ub124,  \uadf9\uc7a5 \uac1c\ubd09 \uccab\ub0a0 \ubd24\uc5b4\uc694.","Yes, I saw that movie the first day it came out in theaters."),
            new PlayItem(6,7,31227,36563,"\uc601\ud654\ubcf4\ub294 \ub0b4\ub0b4 \ud070\uc18c\ub9ac\ub85c \uc6c3\uc9c0 \uc54a\uc558\ub098\uc694? \ub09c \uc6c3\uc5c8\ub294\ub370","Didn't you laugh through the whole movie? I did"),
            new PlayItem(6,8,36563,42513,"\ub098\ub3c4 \uadf8\ub7ac\uc5b4\uc694.  \uc5bc\ub9c8\ub098 \uc6c3\uc5c8\ub294\uc9c0 \ub208\ubb3c\uc774 \ub0a0 \uc815\ub3c4\ub85c\uc694.","Me too. That movie brought tears to my eyes."),
            new PlayItem(6,9,42513,44594,"\ub098\ub450\uc694","Mine too."),
            new PlayItem(6,10,44594,51411,"\uc9d1\uc5d0 DVD \uc788\ub294\ub370 \uc6b0\ub9ac\uc9d1\uc5d0 \uc640\uc11c \uac19\uc774 \ubcf4\uc2e4\ub798\uc694?","I have it on DVD at my house if you want to come over and watch it."),
            new PlayItem(6,11,51411,54875,"\uc88b\uc544\uc694, \uac00\uc694.","Sure, let's go.")
        },
        //----------------script 47----------------
        {
            new PlayItem(7,0,0,6754,"\uae08\uc694\uc77c\uc5d0 \ub18d\uad6c\uac8c\uc784 \uac14\uc5c8\ub2c8?","Did you go to the basketball game on Friday?"),
            new PlayItem(7,1,6754,9899,"\uc544\ub2c8, \ubabb\uac14\uc5b4","No, I couldn't make it."),
            new PlayItem(7,2,9899,13708,"\uc815\ub9d0 \uc7ac\ubbf8\uc788\ub294 \uac8c\uc784 \ub193\ucce4\uad6c\ub098.","You missed a really good game."),
            new PlayItem(7,3,13708,17194,"\uc815\ub9d0?  \ub204\uac00 \uc774\uacbc\uc5b4?","Oh, really? Who won?"),
            new PlayItem(7,4,17194,22396,"\uc6b0\ub9ac\ud559\uad50. \uc815\ub9d0 \uc798 \uc2f8\uc6df\uc5b4","Our school did. They played really well."),
            new PlayItem(7,5,22396,28216,"\uc815\ub9d0 \uac00\uace0 \uc2f6\uc5c8\ub294\ub370 \ubc14\ube60\uc11c \ubabb\uac14\uc5b4 \uc18d\uc0c1\ud574","Too bad I was busy. I really wanted to go."),
            new PlayItem(7,6,28216,33755,"\uadf8\ub798 \uac00\uc11c \ubd24\uc5b4\uc57c \ud588\ub294\ub370.  \uc815\ub9d0 \uc2e0\ub0ac\uc5c8\uac70\ub4e0","Yeah, you should have. It was really exciting."),
            new PlayItem(7,7,33755,37499,"\uc810\uc218\ub294?","So what was the score?"),
            new PlayItem(7,8,37499,42690,"101 \ub300 98","The score was 101-98."),
            new PlayItem(7,9,42690,47458,"\uc815\ub9d0 \uc544\uc2ac\uc544\uc2ac\ud55c \uacbd\uae30\uc600\ub124.","Man, that was a really close game."),
            new PlayItem(7,10,47458,51004,"\uadf8\ub7ec\ub2c8\uae4c \uc7ac\ubbf8\uc788\uc5c8\uc9c0.","That's what made it so great."),
            new PlayItem(7,11,51004,55794,"\ub2e4\uc74c\ubc88\uc5d4 \uaf2d \uac08\uac70\uc57c.","I'll make sure and make it to the next one.")
        },
        //----------------script 48----------------
        {
            new PlayItem(8,0,0,6800,"\uc18c\uc2dd \ub4e4\uc5c8\uc5b4\uc694?","Did you hear the news?"),
            new PlayItem(8,1,6800,8736,"\ubb34\uc2a8 \uc18c\uc2dd\uc694?","What happened?"),
            new PlayItem(8,2,8736,14840,"\ub0b4 \uc0ac\ucd0c\uc774 \uc9c4\ud1b5\uc744 \uc2dc\uc791\ud574\uc11c \uc9c0\ub09c\uc8fc \uc544\uc774\ub97c \ub0b3\uc558\uc5b4\uc694.","Our cousin went into labor and had her baby last week."),
            new PlayItem(8,3,14840,19446,"\uc815\ub9d0\uc694? \uc65c \uc544\ubb34\ub3c4 \uadf8\uc560\uae38 \uc548\ud574\uc92c\uc9c0\uc694?","She did? Why didn't anyone tell me?"),
            new PlayItem(8,4,19446,24759,"\ub09c \ub204\uad70\uac00\uac00 \uc598\uae30 \ud588\uc744 \uac70\ub77c \uc0dd\uac01\ud588\ub294\ub370\uc694","I would've thought that somebody would have told you."),
            new PlayItem(8,5,24759,28677,"\uc544\ub2c8 \ubabb\ub4e4\uc5c8\uc5b4\uc694.","No, I had no idea."),
            new PlayItem(8,6,28677,35612,"\uc544\uc774 \ubab8\ubb34\uac8c\uac00 8 \ud30c\uc6b4\ub4dc 6\uc628\uc2a4\uc5d0\uc694.","Well, she did, her baby was 8 pounds 6 ounces."),
            new PlayItem(8,7,35612,39206,"\uc798 \ub410\ub124\uc694.","Oh my God, that's great!"),
            new PlayItem(8,8,39206,44094,"\uc0ac\ucd0c\uacfc \uc544\uc774\ub97c \ubcf4\ub7ec \uac08\uac70\uc5d0\uc694?","Are you going to go and visit her and the baby?"),
            new PlayItem(8,9,44094,46951,"\uadf8\ub7f4\ub824\uad6c\uc694","I think that I might."),
            new PlayItem(8,10,46951,51416,"\ubc29\uae08 \uc804\uc5d0\uc57c \uc0dd\uac01\uc774 \ub098\uc11c \uc598\uae30\ud55c\uac70\uc5d0\uc694.","Good! I just thought I'd let you know."),
            new PlayItem(8,11,51416,54438,"\ub9d0\ud574\uc918\uc11c \uace0\ub9c8\uc6cc\uc694.","Thanks for telling me.")
        },
        //----------------script 49----------------
        {
            new PlayItem(9,0,0,6524,"\uc624\ub298 \ub098\ub97c \ubcf4\ub7ec \uc640 \uc918\uc11c \uace0\ub9c8\uc6cc\uc694.","Thanks for coming to see me today."),
            new PlayItem(9,1,6524,11887,"\ucc9c\ub9cc\uc5d0\uc694.  \uc815\ub9d0 \ubcf4\uace0 \uc2f6\uc5c8\uc5b4\uc694.","It's no problem. I was really missing you anyway."),
            new PlayItem(9,2,11887,14474,"\ub098\ub3c4\uc694.","I missed you too."),
            new PlayItem(9,3,14474,19020,"\uadfc\ub370 \uc65c \ubcf4\ub7ec \uc548\uc654\uc5b4\uc694?","Why haven't you tried to come see me then?"),
            new PlayItem(9,4,19020,22122,"\uc544\uc8fc \ubc14\ube74\uc5b4\uc694.","I've been really busy."),
            new PlayItem(9,5,22122,24274,"\ubb50\ud558\ub290\ub77c\uad6c\uc694?","Doing what?"),
            new PlayItem(9,6,24274,26008,"\uc77c\ub55c\uc5d0\uc694.","Working."),
            new PlayItem(9,7,26008,31988,"\ub354 \ube68\ub9ac \ubcf4\uace0 \uc2f6\uc5c8\ub294\ub370 \ub098\ub3c4 \ubc14\ube74\uc5b4\uc694.","I would've come to see you sooner, but I've been busy too."),
            new PlayItem(9,8,31988,35158,"\ubb50\ud558\uace0 \uc9c0\ub0c8\uc5b4\uc694?","What have you been doing?"),
            new PlayItem(9,9,35158,38227,"\ub098\ub3c4 \uc77c\ud558\uace0 \uc788\uc5c8\uc5b4\uc694.","I've been working too."),
            new PlayItem(9,10,38227,44522,"\uadf8\uac74 \uadf8\ub807\uace0 \ub0a0 \ubcf4\ub7ec \uc640\uc918\uc11c \uc815\ub9d0 \uae30\ubed0\uc694.","Well regardless, I'm very happy that you came to see me."),
            new PlayItem(9,11,44522,47132,"\ub098\ub3c4 \uadf8\ub798\uc694","I am too.")
        },
        //----------------script 50----------------
        {
            new PlayItem(0,0,0,11275,"\uc548\ub155\ud558\uc138\uc694.  \uba74\uc811\ubcf4\ub7ec \uc654\uc2b5\ub2c8\ub2e4.","Good morning, I am here for my interview."),
            new PlayItem(0,1,11275,20284,"\uc548\ub155\ud558\uc138\uc694  \ub9cc\ub098\uc11c \ubc18\uac11\uc2b5\ub2c8\ub2e4. \uc804 Gotcha \uc785\ub2c8\ub2e4.  \ucc3e\ub294\ub370 \uc5b4\ub824\uc6c0\uc740 \uc5c6\uc5c8\uc2b5\ub2c8\uae4c?","Hello, nice to meet you. I'm Mr. Gotcha. Have any trouble finding the place?"),
            new PlayItem(0,2,20284,22181,"\ub124 \uc5c6\uc5c8\uc2b5\ub2c8\ub2e4.","No problem."),
            new PlayItem(0,3,22181,29378,"\uc9c1\uc7a5\uc740 \uc65c \uc62e\uae30\uc2dc\ub824\uace0 \ud558\ub294\uc9c0 \ub9d0\uc500\ud574 \uc8fc\uc2dc\uaca0\uc2b5\ub2c8\uae4c?","So why don't you tell me why you are interested in changing positions?"),
            new PlayItem(0,4,29378,36585,"\ubd88\ud589\ud788\ub3c4 \uc6b0\ub9ac \ud68c\uc0ac\uac00 \uacbd\uc81c\ub09c\uc73c\ub85c \ubb38\uc744 \ub2eb\uc558\uc2b5\ub2c8\ub2e4.","Unfortunately, our company is shutting down due to the economy."),
            new PlayItem(0,5,36585,41635,"\uc798\ud558\ub294 \uc77c\uc774 \ubb34\uc5c7\uc785\ub2c8\uae4c?","What would you consider your strengths?"),
            new PlayItem(0,6,41635,47862,"\ub9c8\ucf00\ud305 \ubaa9\uc801\uc73c\ub85c \uc5f0\uad6c \uc870\uc0ac\ud558\ub294 \uc77c\uc744 \uc81c\uc77c \uc798 \ud569\ub2c8\ub2e4.","I am probably best at researching for marketing purposes."),
            new PlayItem(0,7,47862,51772,"\uc81c\uc77c \uc57d\ud55c \uc810\uc740\uc694?","What is your biggest weakness?"),
            new PlayItem(0,8,51772,58671,"\uc27d\uac8c \ub530\ubd84\ud574 \ud558\ub294 \uacbd\ud5a5\uc774 \uc788\uc5b4\uc11c \uacc4\uc18d\uc801\uc73c\ub85c \ub3c4\uc804\ud574\uc57c \ud558\ub294 \uc77c\uc744 \uc990\uaca8\ud569\ub2c8\ub2e4."," tend to get bored easily and so love to keep myself challenged."),
            new PlayItem(0,9,58671,63582,"\uaf2d \uc5b4\uc6b8\ub9ac\ub294 \uc790\ub9ac\uac00 \ud558\ub098 \uc788\uc2b5\ub2c8\ub2e4.","We have a position where that could work out well.")
        },
        //----------------script 51----------------
        {
            new PlayItem(1,0,0,6163,"Wallace \uc528 \uc778\uac00\uc694?","Is this Mr. Wallace?"),
            new PlayItem(1,1,6163,9528,"\ub124, \uc81c\uac00 Wallace \uc785\ub2c8\ub2e4.","Yes, this is Mr. Wallace."),
            new PlayItem(1,2,9528,14631,"Wallace\uc528,  \uc5ec\uae30\ub294 Xenon Company \uc785\ub2c8\ub2e4.","Mr. Wallace, this is the Xenon Company."),
            new PlayItem(1,3,14631,19013,"\ub124 \uc548\ub155\ud558\uc138\uc694?","Oh, hello, how are you doing?"),
            new PlayItem(1,4,19013,27118,"Wallce \uc528,  \uba74\uc811\uc744 \uc798 \ubcf4\uc154\uc11c \uc790\ub9ac\ub97c \ub4dc\ub9b4\uae4c \ud569\ub2c8\ub2e4.","Mr. Wallace, we were very pleased with your interview and would like to offer you the position."),
            new PlayItem(1,5,27118,34239,"\uc798\ub410\ub124\uc694!  \ud568\uaed8 \uc77c\ud560 \uc218 \uc788\uac8c \ub418\uc11c \uc815\ub9d0 \uae30\uc069\ub2c8\ub2e4.","Wonderful! I am very happy to be able to join your organization."),
            new PlayItem(1,6,34239,42320,"\uac00\ub2a5\ud558\uba74 \ube68\ub9ac \uac19\uc774 \uc77c\ud558\uace0 \uc2f6\uc740\ub370 2 \uc8fc\uc548\uc5d0 \uac00\ub2a5\ud560\uae4c\uc694?","We are interested in having you begin as soon as possible, perhaps in two weeks?"),
            new PlayItem(1,7,42320,45777,"\ub124 \uac00\ub2a5\ud569\ub2c8\ub2e4.","Yes, that would be perfect!"),
            new PlayItem(1,8,45777,48218,"\uadf8\ub7fc \uadf8\ub54c \ubd05\uc2dc\ub2e4","We will see you then.")
        },
        //----------------script 52----------------
        {
            new PlayItem(2,0,0,7342,"\uc804 Ray \uc778\ub370\uc694 Lee \uc880 \ubc14\uafd4\uc8fc\uc138\uc694?","This is Ray. May I speak with Lee?"),
            new PlayItem(2,1,7342,10582,"\ub098\uc57c Lee","Yes, this is Lee speaking."),
            new PlayItem(2,2,10582,13844,"Lee, \uc624\ub298 \uc5b4\ub54c?","Lee. How are you today?"),
            new PlayItem(2,3,13844,18239,"\uc88b\uc544,  \ubb34\uc2a8 \uc77c\uc774\uc57c?","Oh, things are going great. What's up?"),
            new PlayItem(2,4,18239,23565,"\ub0b4\uc77c \uc810\uc2ec\ub54c \uc880 \ub9cc\ub0a0\uc218 \uc788\uc744\uae4c \ud574\uc11c","I was wondering if you could meet me tomorrow for lunch?"),
            new PlayItem(2,5,23565,28060,"\uc88b\uc544 \uc5b4\ub514\uc11c \ub9cc\ub0a0\uae4c?","Sure! Where did you have in mind?"),
            new PlayItem(2,6,28060,32454,"\uc774 \uadfc\ucc98 Joe \uc5d0\uc11c \ub9cc\ub0a0\uae4c \ud558\ub294\ub370","I was thinking of Joe's in the village."),
            new PlayItem(2,7,32454,37608,"\uac70\uae30 \uc88b\uc9c0.  \uac70\uae30\uc11c \ubcf4\uc790","I love that place. Sure, let's go there."),
            new PlayItem(2,8,37608,42205,"\uc88b\uc544  \uadf8\ub7fc 12\uc2dc\ucbe4 \ub9cc\ub098\uc790","Fine then, I'll meet you around twelve."),
            new PlayItem(2,9,42205,46927,"\uac70\uae30\uc11c \ubcf4\uc790.  \uae30\ub2e4\ub9b4\uaed8","I'll see you there. Look forward to it.")
        },
        //----------------script 53----------------
        {
            new PlayItem(3,0,0,9920,"\uc2e4\ub840\ud569\ub2c8\ub2e4.  \uc0ac\ubb34\uc2e4 \ube44\ud488\uc744 \uc5b4\ub5bb\uac8c \uc8fc\ubb38\ud558\ub294\uc9c0 \uad81\uae08\ud574\uc11c\uc694","Excuse me. I was wondering how to order office supplies."),
            new PlayItem(3,1,9920,18912,"\uc6b0\ub9ac\ud68c\uc0ac \uc6f9\uc0ac\uc774\ud2b8\uc5d0 \uc694\uccad\uc11c \uc591\uc2dd\uc774 \uc788\uc5b4\uc694.  \uc5b4\ub5a4 \ube44\ud488\uc774 \ud544\uc694\ud558\uc2e0\ub370\uc694?","We have a requisition form on the company web site. What type of supplies do you need?"),
            new PlayItem(3,2,18912,24589,"\uc885\uc774\uc640 \uc789\ud06c \uce74\ud2b8\ub9ac\uc9c0, \ud398\uc774\ud37c \ud074\ub9bd\uc774 \ud544\uc694\ud569\ub2c8\ub2e4.","I need paper, ink cartridges, and paper clips."),
            new PlayItem(3,3,24589,28432,"\uc5b8\uc81c \ud544\uc694\ud558\uc138\uc694?","How quickly will you need your supplies?"),
            new PlayItem(3,4,28432,32493,"\uc9c0\uae08 \ubc14\ub85c \ub2e4 \ud544\uc694\ud569\ub2c8\ub2e4.","I need all of my supplies right away."),
            new PlayItem(3,5,32493,42572,"\ubd80\uc11c\ubcc4 \uc608\uc0b0 \uccb4\ud06c\ub3c4 \ud558\uc154\uc57c \ud560 \uac70\uc608\uc694.  \uc0ac\ubb34\uc2e4 \ube44\ud488\uc5d0 \uc5bc\ub9c8\ub098 \uc4f8 \uc218 \uc788\ub294\uc9c0 \uc544\uc138\uc694?","We also will have to check your department budget. Do you know how much money you have for office supplies?"),
            new PlayItem(3,6,42572,46943,"\uba3c\uc800 \uc608\uc0b0\uc774 \uc5bc\ub9c8\ub098 \ub418\ub294\uc9c0 \uccb4\ud06c\ud574 \ubcf4\uaca0\uc2b5\ub2c8\ub2e4.","I will check to see what my budget is."),
            new PlayItem(3,7,46943,53359,"\ubc30\ub2ec\ud558\uc2e4 \uac74\uac00\uc694?  \uc544\ub2c8\uba74 \uc9c1\uc811 \uc640\uc11c \uac00\uc9c0\uace0 \uac00\uc2e4\uac74\uac00\uc694?","Would you like these supplies delivered or would you like to pick them up?"),
            new PlayItem(3,8,53359,56726,"\uc0ac\ubb34\uc2e4\ub85c \ubc30\ub2ec\ud574 \uc8fc\uc138\uc694","Please deliver them to my office."),
            new PlayItem(3,9,56726,67712,"\uc88b\uc544\uc694. \uc591\uc2dd\ub9cc \ubcf4\ub0b4\uc8fc\uc2dc\uba74 \ube44\ud488\uc774 \ub4e4\uc5b4\uc624\ub294\ub300\ub85c \ubc14\ub85c \uc54c\ub824\ub4dc\ub9ac\uaca0\uc2b5\ub2c8\ub2e4.  \uc88b\uc740 \ud558\ub8e8 \ub418\uc138\uc694","Fine, well just send the form to us and we will let you know as soon as your supplies come in. Have a good day!"),
            new PlayItem(3,10,67712,69623,"\uac10\uc0ac\ud569\ub2c8\ub2e4","Thank you!")
        },
        //----------------script 54----------------
        {
            new PlayItem(4,0,0,7969,"\ub2f9\uc2e0 \ud504\ub85c\uc81d\ud2b8\uc5d0 \ub3c4\uc6c0\uc774 \ud544\uc694\ud558\uc2e0\uc9c0 \uad81\uae08\ud569\ub2c8\ub2e4.","I was wondering if you need any help on your new project."),
            new PlayItem(4,1,7969,17342,"\ubb3c\ub860\uc774\uc8e0.  \ud070 \ub3c4\uc6c0\uc774 \ub420\uac70\uc5d0\uc694.  \uae00\uc4f0\uae30 \uc798\ud558\uc138\uc694?  \uc544\ub2c8\uba74 \ucef4\ud4e8\ud130 \uc791\uc5c5\uc774 \ub354 \uc88b\uc73c\uc138\uc694?","Sure! That would be great! Are you good at writing or would you rather do the computer work?"),
            new PlayItem(4,2,17342,21542,"\ucef4\ud4e8\ud130 \uc791\uc5c5\uc744 \ub3c4\uc640\ub4dc\ub9b4\uaed8\uc694","I would like to help with the computer work."),
            new PlayItem(4,3,21542,30776,"\uc88b\uc544\uc694.  \uc138\uba85\uc774\uc11c \ud300\uc744 \uafb8\ub824 \uc77c\ud558\ub824\uace0 \ud558\ub294\ub370\uc694  \ub2e4\ub978 \uc0ac\ub78c\uacfc \uac19\uc774 \uc77c\ud558\ub294\uac70 \uad1c\ucc2e\uc73c\uc138\uc694?","Great! We are going to be working in teams of three. Are you OK working with others?"),
            new PlayItem(4,4,30776,34758,"\ub124 \ud300\uc73c\ub85c \uc77c\ud558\ub294 \uac70 \uc88b\uc544\ud569\ub2c8\ub2e4","Yes, I like working like that."),
            new PlayItem(4,5,34758,41248,"\ub2e4\uc74c\uc8fc \uc6d4\uc694\uc77c\uc5d0 \uc77c\uc744 \uc2dc\uc791\ud558\ub294\ub370 \uac00\ub2a5\ud558\uc138\uc694?","We will begin next Monday. Would you be available then?"),
            new PlayItem(4,6,41248,44128,"\ub124 \ud569\ub958\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.","Yes, I can be there."),
            new PlayItem(4,7,44128,53255,"\uadf8\ub7fc \ub2e4\uc74c\uc8fc \uc6d4\uc694\uc77c \uc804\uc5d0 \ub2f9\uc2e0\uc758 \uae30\ubcf8 \uc57d\ub825\uc744 \ubcf4\ub0b4\uc8fc\uc2dc\uba74 \uc88b\uaca0\uc2b5\ub2c8\ub2e4.","Well, if you could send me your basic background information before next Monday, it would be useful."),
            new PlayItem(4,8,53255,57135,"\ubcf4\ub0b4\ub4dc\ub9ac\uaca0\uc2b5\ub2c8\ub2e4.","I will send the information to you."),
            new PlayItem(4,9,57135,62505,"\ub3c4\uc640\uc8fc\uc154\uc11c \uac10\uc0ac\ud569\ub2c8\ub2e4. \uc88b\uc740 \ud558\ub8e8 \ub418\uc138\uc694","Well then, thanks for your help. Have a great day!")
        },
        //----------------script 55----------------
        {
            new PlayItem(5,0,0,6749,"\uc0ac\ubb34\uc2e4 \ud30c\ud2f0\ub97c \uacc4\ud68d\ud558\ub294\ub370 \ub3c4\uc640\uc8fc\uc2e4 \uc218 \uc788\ub098\uc694?","Can you help me plan the office party?"),
            new PlayItem(5,1,6749,14214,"\ubb3c\ub860\uc774\uc8e0.  \uac00\uc7a5 \ud544\uc694\ud55c \ubd80\ubd84\uc774 \ubb34\uc5c7\uc778\uac00\uc694  \uc74c\uc2dd \uc544\ub2c8\uba74 \uc624\ub77d?","Sure. What do you need the most help with, the food or entertainment?"),
            new PlayItem(5,2,14214,17265,"\uc74c\uc2dd\ubd80\ubd84\uc5d0 \ub3c4\uc6c0\uc774 \ud544\uc694\ud574\uc694","I need help with food."),
            new PlayItem(5,3,17265,25994,"\uc88b\uc544\uc694. \ud611\uc870\ud574 \ub4dc\ub9ac\uc8e0.  \ud615\uc2dd\uc744 \uac16\ucd98 \ud30c\ud2f0\ub85c \ud560\uae4c\uc694 \uc544\ub2c8\uba74 \uc77c\uc0c1\uc801\uc778 \ud30c\ud2f0\uac00 \uc88b\ub098\uc694?","OK, well, let's coordinate our efforts. Should this party be formal or casual?"),
            new PlayItem(5,4,25994,29874,"\uc77c\uc0c1\ud30c\ud2f0\ub85c \ud588\uc73c\uba74 \uc88b\uaca0\uc5b4\uc694.","I think it should be casual."),
            new PlayItem(5,5,29874,43387,"\uadf8\ub7fc \uc774\uc81c \uc74c\uc2dd\uc744 \uacb0\uc815\ud574\uc57c \ud558\ub294\ub370 \uc911\uad6d\uc74c\uc2dd\uacfc \uc720\ub7fd\uc2dd \ud48d \uc5b4\ub290\uac83\uc73c\ub85c \ud560\uae4c\uc694?","I agree. Next, we have to decide on food. We have a choice of Chinese or Continental Cuisine. Which one should we have?"),
            new PlayItem(5,6,43387,48097,"\uc774\ubc88 \ud30c\ud2f0\ub294 \uc911\uad6d\uc74c\uc2dd\uc774 \uc88b\uc744 \uac83 \uac19\ub124\uc694.","I would prefer Chinese food for this party."),
            new PlayItem(5,7,48097,56242,"\uc798 \uc120\ud0dd\ud558\uc168\uc5b4\uc694.  \uc74c\uc545\uc740 \ub77c\uc774\ube0c \ubc34\ub4dc\ub85c \ud560\uae4c\uc694 \uc544\ub2c8\uba74 DJ \ub85c \ud560\uae4c\uc694?","Perfect choice. For music, should we have a live band or a DJ?"),
            new PlayItem(5,8,56242,60801,"\ub77c\uc774\ube0c \ubc34\ub4dc\ub97c \ubd88\ub800\uc73c\uba74 \ud569\ub2c8\ub2e4.","I think we should hire a live band."),
            new PlayItem(5,9,60801,70602,"\uc88b\uc544\uc694. \uadf8\ub7fc \uc81c\uac00 \uc791\uc5c5\uc744 \ud574\uc11c \uae08\uc694\uc77c\ub0a0 \uc9c4\ud589\uc0c1\ud669\uc744 \uc54c\ub824\ub4dc\ub9ac\uaca0\uc2b5\ub2c8\ub2e4","OK then. Well, I will work on my part and get back to you with my progress on Friday.")
        },
        //----------------script 56----------------
        {
            new PlayItem(6,0,0,7906,"\uc804\ud654\ub97c \ud558\uace0 \uc2f6\uc740\ub370\uc694.  \uc5b4\ub5bb\uac8c \uc0ac\uc6a9\ud558\ub294\uc9c0 \uc54c\ub824 \uc8fc\uc2dc\uaca0\uc2b5\ub2c8\uae4c?","I want to make a phone call. Can you show me how?"),
            new PlayItem(6,1,7906,17713,"\ub124,  \uc218\ud654\uae30\ub97c \ub4e4\uace0 \ubc84\ud2bc\uc744 \ub204\ub974\uace0 \uc18c\ub9ac\ub97c \ub4e4\uc5b4\ubcf4\uc138\uc694.  \ub4e4\ub9ac\ub098\uc694?","Of course, pick up the receiver, hit a button and listen for a tone. Are you hearing it?"),
            new PlayItem(6,2,17713,21480,"\ub124 \ub2e4\uc74c\uc740\uc694?","Yes, now what do I do?"),
            new PlayItem(6,3,21480,28732,"9 \ubc88\uc744 \ub204\ub978\ud6c4 \uc18c\ub9ac \ud1a4\uc774 \ubc14\ub00c\ub294\uc9c0 \ub4e4\uc5b4\ubcf4\uc138\uc694.","Well, after you dial 9 on the keypad, you should hear the tone change."),
            new PlayItem(6,4,28732,32129,"\uc548\ubc14\ub00c\ub294\ub370\uc694.","No, nothing changed."),
            new PlayItem(6,5,32129,41990,"9 \ubc88\uc744 \ub20c\ub800\uc744 \ub54c \uc18c\ub9ac \ud1a4\uc774 \ubc14\ub00c\uba74 \uc678\ubd80\uc640 \ud1b5\ud654 \ud560 \uc218 \uc788\ub2e4\ub294 \uac81\ub2c8\ub2e4.  \ub204\uad6c\uc5d0\uac8c \uac70\uc2e4\uac74\uac00\uc694?","hen you dial 9 and hear the tone change it means you have an outside line. Who are you trying to call?"),
            new PlayItem(6,6,41990,45757,"\uc0ac\uc7a5\ub2d8\uc5d0\uac8c \uac78\ub824\uad6c\uc694.","I am trying to call my boss."),
            new PlayItem(6,7,45757,59604,"\uc678\ubd80\uc804\ud654\uc77c \uacbd\uc6b0 \ubc88\ud638\ub9cc \ub204\ub974\uba74 \ub429\ub2c8\ub2e4.  \ud68c\uc0ac\ub294 \uad50\ud658\ubc88\ud638\ub9cc \uc54c\uba74 \ub429\ub2c8\ub2e4.  \uad50\ud658 \ub9ac\uc2a4\ud2b8 \uc788\ub098\uc694?","For an outside call you now just dial the number. For a company number you need to know the extension. Do you have a list of extensions?"),
            new PlayItem(6,8,59604,65297,"\uba87 \uac1c\ub294 \uc544\ub294\ub370 \uc804\ubd80\ub294 \ubab0\ub77c\uc694.","I know a few extensions but I don't know all of them."),
            new PlayItem(6,9,65297,70939,"\uad50\ud658\ubc88\ud638\ub294 \ud68c\uc0ac \uc6f9\uc0ac\uc774\ud2b8\uc5d0\uc11c \ub298 \ucc3e\uc544\ubcfc \uc218 \uc788\uc2b5\ub2c8\ub2e4.","You can always look an extension up on the company website.")
        },
        //----------------script 57----------------
        {
            new PlayItem(7,0,0,8101,"\uae08\uc694\uc77c \ud504\ub9ac\uc820\ud14c\uc774\uc158 \uc900\ube44\ud558\ub294\ub370 \ub3c4\uc6c0\uc774 \ud544\uc694\ud574\uc694","I need help preparing for my presentation on Friday."),
            new PlayItem(7,1,8101,11484,"\ub0b4\uac00 \ub3c4\uc640\uc904\uaed8\uc694.","I could help you with that."),
            new PlayItem(7,2,11484,14964,"\uc815\ub9d0 \uc2dc\uac04\uc774 \ub418\uc138\uc694?","Are you sure you have the time?"),
            new PlayItem(7,3,14964,23643,"\uc774\uc77c\uc744 \ud560 \uc2dc\uac04\uc740 \uc57d\uc18d\ud560\uaed8\uc694.  \ub9cc\uc57d \ubabb\ud558\uba74 \ub3c4\uc640\uc8fc\uaca0\ub2e4\uace0 \uc548\ud558\uc8e0."," promise you that I have the time to do this. If I didn't, I wouldn't offer to help."),
            new PlayItem(7,4,23643,28753,"\uc800\ub97c \ub3c4\uc640 \uc8fc\uc2dc\uae30\uc5d0 \uc5b4\ub290 \uc2dc\uac04\uc774 \uc81c\uc77c \uc88b\uc73c\uc138\uc694?","What would be the best time for you to help me?"),
            new PlayItem(7,5,28753,32364,"\ub0b4\uc77c \ubc24\uc774 \uc88b\uc2b5\ub2c8\ub2e4.","Tomorrow night would work for me."),
            new PlayItem(7,6,32364,35460,"\uc5ec\uae30\uc11c \ub9cc\ub0a0\uae4c\uc694?","Should we just meet here?"),
            new PlayItem(7,7,35460,42381,"\uc88b\uc544\uc694. \ud504\ub9ac\uc820\ud14c\uc774\uc158\uc5d0 \ub3c4\uc6c0\uc774 \ub420\ub9cc\ud55c \uc815\ubcf4\ub97c \uac00\uc9c0\uace0 \uac00\uaca0\uc2b5\ub2c8\ub2e4.","OK, and I'll bring some information that helped me with my presentation."),
            new PlayItem(7,8,42381,45092,"\ub0b4\uc77c \ubd48\uc694.","I'll see you then."),
            new PlayItem(7,9,45092,47684,"\ub0b4\uc77c \ubc24\uc5d0 \ubd10\uc694.","See you tomorrow night")
        },
        //----------------script 58----------------
        {
            new PlayItem(8,0,0,8131,"\ub9cc\ub098\uc11c \ud504\ub85c\uc81d\ud2b8 \uc758\ub17c\uc744 \uc880 \ud560 \uc218 \uc788\uc744\uae4c\uc694?","Could I meet with you to discuss the project?"),
            new PlayItem(8,1,8131,16401,"\ub124.  \uc6d4\uc694\uc77c\uc774\ub098 \ud654\uc694\uc77c \uad1c\ucc2e\uc2b5\ub2c8\ub2e4..  \uc5b8\uc81c\uac00 \uc88b\uc73c\uc138\uc694?","Good idea. We could meet on Monday or Tuesday. Which day would you prefer?"),
            new PlayItem(8,2,16401,19545,"\ud654\uc694\uc77c\uc774 \uc88b\uc2b5\ub2c8\ub2e4.","Tuesday would be good for me."),
            new PlayItem(8,3,19545,26623,"\uc544\uce68\uc5d0 \ubcfc\uae4c\uc694?  \uc544\ub2c8\uba74 \uc624\ud6c4\uc5d0?","OK. Do you think we should meet in the morning or in the afternoon?"),
            new PlayItem(8,4,26623,30925,"\uc624\ud6c4\uac00 \uc88b\uaca0\uc5b4\uc694.","I think the afternoon would be best."),
            new PlayItem(8,5,30925,41255,"\uadf8\uac8c \uc88b\uaca0\uc5b4\uc694  \ub0b4\uc77c \uc815\ud655\ud55c \uc2dc\uac04\uc744 \uc774\uba54\uc77c \ud558\uaca0\uc2b5\ub2c8\ub2e4..  \ub2f9\uc2e0 \ud50c\ub79c\uc744 \uc880 \uac00\uc9c0\uace0 \uc624\uc168\uc73c\uba74 \ud569\ub2c8\ub2e4.","That will work out. I will e-mail the exact time tomorrow. I need you to bring your plans with you."),
            new PlayItem(8,6,41255,46832,"\ub124 \ubbf8\ud305\uc5d0 \uac00\uc9c0\uace0 \uac00\uaca0\uc2b5\ub2c8\ub2e4.","Yes, I will bring my plans with me to the meeting."),
            new PlayItem(8,7,46832,53186,"\uc704\uc6d0\ud68c \uc804\uccb4\ub97c \ub2e4 \ucd08\ub300\ud560\uae4c\uc694? \uc544\ub2c8\uba74 \uba87\uba87 \ubd84\ub9cc \uc624\uc2dc\uac8c \ud560\uae4c\uc694?","Should we invite the whole committee or should we just have the sub-committee there?"),
            new PlayItem(8,8,53186,57848,"\uc804\ubd80 \ub2e4 \uc624\uc168\uc73c\uba74 \ud569\ub2c8\ub2e4.","I feel that the whole committee needs to be there."),
            new PlayItem(8,9,57848,66491,"\ub124 \uc54c\uaca0\uc2b5\ub2c8\ub2e4.  \uadf8\ubd84\ub4e4\uc774 \ub2e4 \uc5f0\ub77d\ub4dc\ub9ac\uaca0\uc2b5\ub2c8\ub2e4.  \uc7a5\uc18c\ub294 \uc544\uc2dc\ub098\uc694?","Yes, I agree. We'll make sure that they get notified. Can you find the meeting place?"),
            new PlayItem(8,10,66491,71479,"\ub124 \uc5b4\ub5bb\uac8c \uac00\ub294\uc9c0 \uc54c\uace0 \uc788\uc2b5\ub2c8\ub2e4.","Yes, I know how to get there on my own."),
            new PlayItem(8,11,71479,80415,"\uc88b\uc544\uc694. \ub098\uc911\uc5d0 \uc138\ubd80\uc0ac\ud56d\uc744 \ubcf4\ub0b4\ub4dc\ub9ac\uaca0\uc2b5\ub2c8\ub2e4. \ud68c\uc758\ub54c \ubd59\uaca0\uc2b5\ub2c8\ub2e4.","Great! We will send you all the details later. Looking forward to meeting with you!")
        },
        //----------------script 59----------------
        {
            new PlayItem(9,0,0,10102,"\uc774\ubc88\uc8fc \ubaa8\uae08\ud589\uc0ac\ub97c \uc704\ud574\uc11c \ud68c\uc0ac \ubc34\uc744 \uc880 \ube4c\ub9b4 \uc218 \uc788\uc744\uae4c\uc694?","I was wondering if I could borrow the company van for a fundraiser this weekend."),
            new PlayItem(9,1,10102,17069,"\uadf8\ub7ec\uc138\uc694.  \uc0ac\uc6a9\ud558\uc154\ub3c4 \ub429\ub2c8\ub2e4.  \ubaa8\uae08\ud589\uc0ac\uac00 \uc5b4\ub514\uc11c \uc788\ub098\uc694?","Sure, I think that would be possible. Where is the fundraiser?"),
            new PlayItem(9,2,17069,21119,"\uc2dc\ub0b4 \uacf5\uc6d0\uc5d0\uc11c \ud569\ub2c8\ub2e4.","It is in the park downtown."),
            new PlayItem(9,3,21119,25525,"\ud1a0 \uc77c \ub2e4 \ud544\uc694\ud569\ub2c8\uae4c?","Would you need it for both Saturday and Sunday?"),
            new PlayItem(9,4,25525,29367,"\ud1a0\uc694\uc77c\ub9cc \ud544\uc694\ud569\ub2c8\ub2e4.","We will need it for Saturday only."),
            new PlayItem(9,5,29367,35288,"\uadf8\ub7fc \uc88b\uc544\uc694.  \ub204\uac00 \uc6b4\uc804 \ud560 \uac74\uac00\uc694?","I think that would be OK. Who will be driving it?"),
            new PlayItem(9,6,35288,39255,"\uba54\ub9ac\uc640 \uc81c\uac00 \ubc34\uc744 \uc6b4\uc804\ud558\ub824\uace0 \ud569\ub2c8\ub2e4.","Mary and I will be driving the van."),
            new PlayItem(9,7,39255,43486,"\uc77c\uc694\uc77c \ubc24\uc5d0 \ub3cc\ub824\uc904 \uc218 \uc788\ub098\uc694?","Could you drop it off on Sunday night?"),
            new PlayItem(9,8,43486,51091,"\ub124 \uadf8\ub807\uac8c \ud558\uaca0\uc2b5\ub2c8\ub2e4. \uad6c\ub0b4\uc2dd\ub2f9\uc5d0\uc11c \uc758\uc790\ub3c4 \ube4c\ub9b4\uc218 \uc788\uc744\uae4c\uc694?","Yes, we can do that. Can we borrow the chairs from the lunchroom also?"),
            new PlayItem(9,9,51091,60877,"\ub124 \uc88b\uc2b5\ub2c8\ub2e4.  \ub2e8 \ubaa8\ub4e0 \uac83\uc744 \uc77c\uc694\uc77c \ubc24\uae4c\uc9c0\ub294 \ud655\uc2e4\ud788 \ub3cc\ub824 \uc8fc\uc154\uc57c \ud569\ub2c8\ub2e4.","Yes, that would be fine. Just make sure that everything is returned by Sunday night.")
    }
	//----- end of list -----
}; //end of itemArray

} //end class
