/*
 * Six ten-entry arrays, a truth list and a dare list for each age level, that QuestionLoader wraps
 * into deck-0 cards when the language falls to its default branch. Each array's order becomes the
 * card order, and adding or removing an entry changes that level's built-in deck directly.
 */
package com.cyrovex.truthordare.questions;

// Built-in English prompts (also used for Portuguese and unknown languages).
public class EnglishPrompts {

    /**
     * Level 0 truths, which QuestionLoader picks for KIDS mode; each string becomes one TRUTH
     * card.
     */
    public static String[] kidsTruths = {
            "What is your favourite food?",
            "What is the funniest thing that happened to you at school?",
            "If you could have any pet, what would it be?",
            "What is your favourite cartoon?",
            "Have you ever been scared of the dark?",
            "What do you want to be when you grow up?",
            "Which superpower would you like to have?",
            "What is the silliest thing you have ever done?",
            "Who is your best friend?",
            "What is your favourite game to play outside?",
    };

    /**
     * Level 0 dares for KIDS mode, chosen when the requested type is DARE.
     */
    public static String[] kidsDares = {
            "Hop on one foot for ten seconds.",
            "Make your best animal sound.",
            "Do your funniest dance move.",
            "Say the alphabet backwards as fast as you can.",
            "Talk like a robot until your next turn.",
            "Balance a book on your head and walk across the room.",
            "Make the silliest face you can for five seconds.",
            "Sing a nursery rhyme in a deep voice.",
            "Pretend to be a monkey for ten seconds.",
            "Do five jumping jacks.",
    };

    /**
     * Level 1 truths, used for TEEN mode and also for PURCHASED or any other mode that is neither
     * KIDS nor ADULT.
     */
    public static String[] teenTruths = {
            "What is the most embarrassing song on your playlist?",
            "Who was your first crush?",
            "What is the last lie you told?",
            "What is your biggest fear?",
            "What is the weirdest dream you have ever had?",
            "Which app do you spend the most time on?",
            "Have you ever pretended to be sick to skip school?",
            "What is a secret talent nobody here knows about?",
            "Who in this room would survive longest on a desert island?",
            "What is the worst gift you have ever received?",
    };

    /**
     * Level 1 dares, picked for the same modes as teenTruths, so they are also what a
     * PURCHASED-mode built-in load returns.
     */
    public static String[] teenDares = {
            "Show the last photo in your gallery.",
            "Do your best impression of someone in the room.",
            "Speak in an accent until your next turn.",
            "Let the group pick an emoji and use it as your status for an hour.",
            "Try to lick your elbow.",
            "Sing the chorus of the last song you listened to.",
            "Tell a joke until someone laughs.",
            "Do ten push-ups.",
            "Let the person on your left draw on your hand with a pen.",
            "Walk like a model across the room.",
    };

    /**
     * Level 2 truths, used only when the mode is ADULT.
     */
    public static String[] adultTruths = {
            "What was your worst date ever?",
            "What is the most romantic thing someone has done for you?",
            "Who in this room would you most like to go on a date with?",
            "What is the cheesiest pick-up line you have ever used?",
            "What do you notice first about someone you find attractive?",
            "Have you ever had a crush on a friend's partner?",
            "What is your idea of a perfect date?",
            "Have you ever sent a message to the wrong person?",
            "What is the longest you have gone without a date?",
            "Who was the last person you flirted with?",
    };

    /**
     * Level 2 dares for ADULT mode; as with the other arrays, each string becomes one Card with
     * deck 0 and the requested mode as its source.
     */
    public static String[] adultDares = {
            "Give the person on your right a compliment while looking into their eyes.",
            "Use your best pick-up line on the person opposite you.",
            "Slow dance with the person on your left for thirty seconds.",
            "Give someone in the room a shoulder massage for one minute.",
            "Wink at each player in turn.",
            "Whisper something sweet into the ear of the person on your right.",
            "Let the group read your last text message out loud.",
            "Serenade the player of your choice with a love song.",
            "Hold hands with the person on your left until your next turn.",
            "Blow a kiss to the person you find most charming here.",
    };
}
