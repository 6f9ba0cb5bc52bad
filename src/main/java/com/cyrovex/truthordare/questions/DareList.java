package com.cyrovex.truthordare.questions;

public class DareList {
    // Questions data set

    public static String[] questions = {

            "Combien de temps es-tu déjà resté sans te doucher?",

            "Y a't'il une question que tu veux que personne ne te pose pendant le jeu?",

            "As-tu déjà menti dans un action ou vérité? Qu'est ce que c'était? ",

            "As-tu déjà eu un coup de cœur pour quelqu'un ici? ",

            "A-tu déjà volé quelque chose? ",

            "As-tu déjà fait pipi au lit? ",

            "De quelle couleur sont tes sous-vêtements? ",

            "As-tu déjà uriné dans une piscine? ",

            "Où est le dernier endroit le plus bizarre où tu as utilisé la salle de bain? ",

            "As-tu déjà escaladé un arbre? ",

            "Si tu étais un super héros, quel serait ton pouvoir? ",

            "Que ferais-tu si tu étais invisible un jour? ",

            "Si ta vie était transformée en film, qui te jouerait? ",

            "Que ferais-tu avec un million de dollars si tu gagnais au loto? ",

            "As-tu déjà eu un coup de cœur pour ton meilleur ami? ",

            "Quelle est la chose principale qui t'attire chez une fille/un garçon? ",

            "Quelle est la chose la plu énervante chez ton petit ami/ta petite amie? ",

            "As-tu déjà menti à ton petit ami/ta petite amie? ",

            "Quelle est la personne que tu détestes vraiment dans cette pièce? ",

            "Qui est ton coup de cœur? ",

            "Donne 5 noms de coups de cœur. ",

            "Qui te semble le plus mignon/la plus belle parmi nous? ",

            "Combien de petits amis/petites amies as-tu? ",

            "Qui est la personne la plus détestée au monde? ",

            "As-tu déjà laissé quelqu'un se faire disputer pour quelque chose que tu as fait? ",

            "Quel mensonge as-tu dit qui a blessé quelqu'un? ",

            "Quelle est la chose la plus embarrassante que tes parents t'aient surpris en train de faire? ",

            "Crois-tu en l'amour au premier regard? ",

            "Peux-tu lécher ton coude? Essaye? ",

            "Pourrais-tu passer une semaine sans de la junk food? ",

            "As-tu déjà eu un coup de cœur pour un professeur? ",

            "Quelles émissions TV n'assume-tu pas regarder? ",

            "Que ferais-tu si tu étais du sexe opposé pendant une journée? ",

            "Quel est le gage que tu ne feras jamais? ",

            "Que fais-tu lorsque tu es seul chez toi? ",

            "Quel est ton plus grand rêve? ",

            "As-tu déjà eu un coup de cœur pour le petit ami/la petite amie d'un(e) ami(e)? ",

            "Quel est ton surnom le plus gênant? ",

            "Qui porte la pire tenue dans cette pièce? ",

            "Qui est la personne la mieux habillée dans cette pièce? ",

            "Quelle chose n'as-tu jamais dit à personne? ",

            "Si tu devais te marier avec quelqu'un dans cette pièce, cela serait qui? ",

            "Quelle est la chose la plus osée que tu aies déjà faite en public? ",

            "Quelle est la chose que personne ne sait ici? ",

            "Quel a été le moment le plus embarrassant où tu as pété? ",

            "Quel est l'endroit le plus bizarre où tu aies déjà uriné? ",

            "As-tu déjà été friend-zoné? ",

            "As-tu déjà pété dans un ascenseur? ",

            "As-tu déjà trompé ton petit ami/ta petite amie? ",

            "Te marierais-tu avec ton copain/ta copine actuel(le)? ",

            "Aimes-tu vraiment ton petit ami/ta petite amie? ",

            "As-tu déjà laissé quelqu'un se faire disputer pour quelque chose que tu as fait? ",

            "Qui est selon toi le plus beau/la plus belle professeur de l'école/du collège? ",

            "As-tu déjà flirté avec le meilleur ami/la meilleure amie de tes frères et sœurs? ",

            "Combien de fois as-tu été puni et envoyé dans le bureau du proviseur? ",

            "Que ferais-tu si tu étais Président des États-Unis? ",

            "Es-tu toujours en contact avec ton ex? ",

            "Quels adjectifs utiliserais-tu pour décrire ton petit ami/ta petite amie? ",

            "Quels adjectifs utiliserais-tu pour te décrire toi-même? ",

            "Pourrais-tu perdre une amitié pour un million de dollars? ",

            "Dans quel endroit du monde aimerais-tu le plus voyager? ",

            "Choisis une personne à échanger avec ton petit ami/ta petite amie. ",

            "Quelle est la personne présente ici en qui tu as le plus confiance? ",

            "Si tu gagnes 100 millions de dollars au loto, que feras-tu avec cet argent? ",

            "Quelle est la question que tu souhaiterais que personne ne te pose dans ce jeu? ",

            "Es-tu l'enfant préféré de ta mère ou de ton père? ",

            "Si on te disait d'aller en vacances, avec quel membre de ta famille voudrais-tu partir? ",

            "Quel est le surnom que ta famille utilise pour t'appeler et que les autres personnes ne connaissent pas? ",

            "Qui cuisine le mieux entre ta grand-mère et ta maman? ",

            "Préfères-tu un mariage religieux ou un mariage civil? ",

            "As-tu déjà eu mal à l'estomac car tu as trop mangé? ",

            "Quand as-tu fait pipi au lit pour la dernière fois? ",

            "As-tu déjà été dernier à un examen? ",

            "Dis à tout le monde qui tu aimes. ",

            "Quelle est la personne qui sent le plus dans la pièce? ",

            "Quelle est ton habitude la plus dégoûtante? ",

            "Quelle est la chose la plus folle que tu aies déjà faîete? ",

            "Quel est le pire mot que tu aies déjà dit? ",

            "Quelle profession tu admires secrètement mais que tu n'assumerais pas devant tes amis? ",

            "Si tu étais abandonné sur une île avec une seule personne, avec qui voudrais-tu que cela soit? ",

            "Quel est la pire chose à propos de ton genre? ",

            "Sur une échelle de 1 à 10, note ton meilleur ami. ",

            "De qui était jaloux? ",

            "Quel est le prénom de ton ex? ",

            "Quelle est la chose que tu as volée? ",

            "Quel est ton talent spécial? ",

            "Donne quelques qualités de ton coup de cœur. ",

            "Donne quelques défauts de ton petit ami/ta petite amie? ",

            "Crois-tu en l'amour au premier regard? Pourquoi? ",

            "Combien de cigarettes fumes-tu chaque jour? ",

            "Qui est le plus beau parmi nous? ",

            "Dis 5 choses négatives à propos de ton petit ami/ta petite amie. ",

            "Quel est le pire cauchemar que tu aies fait? ",

            "Si tu étais piégé sur une île pendant 3 jours, qu'emmènerais-tu avec toi? ",

            "Si tu étais piégé sur une île pendant 1 jour avec ton meilleur ami, que ferais-tu? ",

            "Es-tu déjà tombé amoureux de quelqu'un au premier regard? ",

            "Qui est ton premier coup de cœur ou qui est ton coup de cœur actuel? ",

            "Si tu pouvais partir en rendez-vous avec n'importe qui dans cette pièce, qui choisirais-tu? ",

            "Comment faire une demande en mariage de la manière façon? ",

            "As-tu déjà menti à ton meilleur ami? ",

            "Nomme une caractéristique que tu n'aimes pas chez ton ami. ",

            "Quelles sont les trois qualités principales que tu recherches chez un ami? ",

            "Qui a été le pire ami que tu aies eu et pourquoi? ",

            "As-tu déjà partagé les secrets de ton meilleur ami avec quelqu'un d'autre? ",

            "As-tu eu un ami imaginaire? Quel était son nom? ",

            "Avec qui aimerais-tu être coincé dans un ascenseur? ",

            "As-tu déjà aidé quelqu'un qui demandait de l'aide? ",

            "Dors-tu avec une lampe de poche? Si oui, pourquoi? ",

            "Quel(le) est la fille/le mec le plus moche avec qui tu es sorti(e)? ",

            "Quelle est la chose la plus énervante que fait ta mère? ",

            "Quelle est la chose la plus énervante que fait ton père? ",

            "Décris ton intérieur de rêve. ",

            "Qui est ta femme ou ton mari connu? ",

            "Qui t'a appris à lacer tes chaussures? ",

            "Si tu pouvais être un dinosaure, lequel serais-tu? ",

            "Qui est le plus beau professeur que tu aies jamais eu? ",

            "As-tu déjà triché à un examen? Comment? ",

            "Qui a été ton premier coup de cœur à l'école? ",

            "Quelle est la personne la plus énervante que tu connaisses? ",

            "Dans quel lycée as-tu prévu d'aller? ",

            "Comment de petits copains (ou petites copines) as-tu eu(e)s? ",

            "As-tu un boulot? Si oui, quelle est la chose que tu préfères? ",

            "Si tu étais milliardaire, que ferais-tu de ton temps? ",

            "Si tu pouvais avoir ta propre affaire un jour, que ferais-tu? ",

            "Quel est ton style de vêtements préféré? ",

            "Quel est le pire professeur que tu aies eu, pourquoi? ",

            "Qui est la personne à qui tu peux dire tous tes secrets? ",

            "Quel a été le pire jour de ta vie? ",

            "De quoi as-tu honte? ",

            "Quel est ton plus grand mérite? ",

            "Que ferais-tu si tes parents te laissaient la maison pendant une semaine entière? ",

            "Quelles ont été tes premières impressions de ton ami? ",

            "As-tu déjà menti à ton meilleur ami? ",

            "Si tu étais abandonné sur une île avec une seule personne, avec qui voudrais-tu que cela soit? ",

            "As-tu peur de mourir? Pourquoi? ",

            "Si tu étais un super héros, quel serait ton pouvoir? ",

            "Si ta vie était transformée en film, qui te jouerait? ",

            "A qui voudrais-tu demander la main si tu avais la possibilité? ",

            "Quel est le meilleur repas que tu aies eu? ",

            "Quel est ton dessin animé préféré et pourquoi? ",

            "SI tu gagnais un million de dollars au loto, comment les dépenserais-tu? ",

            "Quel est le pire cadeau d'anniversaire que tu aies reçu? ",

            "Donne 3 noms de ton coup de cœur. ",

            "As-tu déjà volé quelque chose? Quoi? ",

            "Quelle est la chose la plus stupide que tu aies faite? ",

            "Quelle est la chose que tu ne sais pas de la personne assise à ta gauche? ",

            "De qui es-tu jaloux? ",

            "Quand t'es tu faite surprendre en train de mentir pour la dernière fois? ",

            "As-tu déjà été surpris pour avoir dit un mensonge à quelqu'un? ",

            "As-tu eu un coup de coeur pour un mecà l'école, si oui qui? ",

            "As-tu déjà fait quelque chose que tu as regretté, si oui quoi? ",

            "Quelle partie de ton corps n'aimes-tu pas et que tu aimerais changer? ",

            "Quels films aimes-tu? ",

            "Es-tu déjà tombé amoureux de quelqu'un qui ne ressentait pas la même chose? ",

            "Aimerais-tu toujours tel garçon ou telle fille s'ils changeaient d'apparence, comme en prenant du poids? ",

            "Quelles sont tes phobies? ",

            "Qu'est-ce-qui t'attire le plus chez quelqu'un, son apparence ou sa personnalité? ",

            "As-tu déjà menti à des parents? ",

            "Quel type d'insécurités as-tu? ",

            "Quel type de préjugés as-tu? ",

            "Quel est le garçon le plus mignon/la fille la plus jolie à l'école? ",

            "As-tu un petit copain/une petite copine? ",

            "Donne nous cinq mauvaises habitudes que tu as. ",

            "As-tu déjà participé à une soirée tard en dupant tes parents? ",

            "As-tu déjà été impliqué dans un scandale? ",

            "Nomme la fille à qui tu veux piquer le petit copain. ",

            "Qui est ton coup de cœur actuel? ",

            "Avec qui veux-tu faire une vidéo sur une chanson romantique? ",

            "A qui dédicacerais-tu la chanson 'See you again'? ",

            "As-tu déjà repensé à ton coup de cœur lorsque tu étais libre? ",

            "Si tu pouvais être n'importe quel Super Méchant, qui serais-tu? ",

            "T'es-tu déjà curé le nez en pensant que personne ne te voyait? ",

            "As-tu déjà mangé un ver? ",

            "Combien de temps pourrais-tu rester sans manger ta nourriture préférée? ",

            "Décris quelque chose à propos de ton rendez-vous. ",

            "Quelles sont tes vacances préférées et pourquoi? ",

            "As-tu déjà porté les mêmes vêtements pendant plus de un jour? ",

            "Préférerais-tu vivre ta vie entière dans une réalité virtuelle où tous tes vœux se réalisaient ou dans la vie réelle? ",

            "Préférerais-tu être seul pour le reste de ta vie ou toujours entouré de personnes énervantes? ",

            "Préférerais-tu avoir une mémoire court terme horrible ou long terme horrible? ",

            "Préférerais-tu être complètement invisible pendant une journée ou capable de voler pendant une journée? Pourquoi? ",

            "Pourrais-tu vivre sans Internet? Donne la raison. ",

            "Préférerais-tu vivre sans doigts ou sans yeux? ",

            "Préférerais-tu l'amour illimité ou l'argent illimité? Pourquoi? ",

            "Qui est ton coup de cœur célèbre? ",

            "As-tu déjà surpris ton ami en train de te tromper? ",

            "As-tu déjà essayé de flirter avec ton ami garçon/fille? ",

            "QI tu étais invisible pendant une journée, que ferais-tu? ",

            "Qu'est ce que l'amour? Partage tes pensées à ce sujet. ",

            "Qu’est ce qui t'ennuie le plus? ",

            "Quelle est la chose la plus grosse que tu aies jamais mangé? ",

            "Quel type de boulot ne ferais-tu jamais? ",

            "As-tu déjà fait quelque chose contre toi-même? ",

            "Qui était selon toi la plus jolie en classe de lycée? ",

            "Que penses-tu de la matière noire? ",

            "A quelle régularité changes-tu tes chaussettes? ",

            "Penses-tu que tu es jolie/mignon? ",

            "Que ferais-tu sur une île déserte avec ton petit copain/ta petite copine? ",

            "As-tu déjà volé le petit copain/la petite copine de quelqu'un? ",

            "Donne des qualités de ton coup de cœur. ",

            "Aimes-tu les insectes? ",

            "Combien pèses-tu? ",

            "Avec quelle personne as-tu honte de traîener? ",

            "Quel(le) garçon/fille aimes-tu le plus? ",

            "As-tu déjà sauté à l'élastique? ",

            "Qu'est ce qui compte pour toi mais qui tu as honte d'assumer? ",

            "Qu'est-ce que tu aimes le moins dans ton autre moitié? ",

            "De qui es-tu amoureux? ",

            "Connais-tu des endroits abandonnés intéressants? Partage avec nous. ",

            "As-tu déjà séché l'école avec ton coup de cœur? ",

            "A quoi penses-tu en ce moment? ",

            "Quelle est ta caractéristique la plus amusante? ",

            "Es-tu amoureux? ",

            "Qui aimes-tu le moins? ",

            "As-tu déjà fait quelque chose que tu regrettes toujours? ",

            "Vas-tu au sport? ",

            "Quel prénom de fille aimes-tu le plus? ",

            "Quel est ton plus grand défaut? ",

            "Quelle est ta matière préférée à l'école? ",

            "Que ferais-tu si c'était la dernière semaine de ta vie? ",

            "Quel est ton professeur le plus mignon/la plus jolie? ",

            "Quel professeur de lycée préfères-tu? ",

            "As-tu déjà essayé de flirter avec ton prof? ",

            "Quelle est la dernière chose qui t'a fait pleurer? ",

            "Quelle est ta passion? ",

            "Quel a été le meilleur jour de ta vie? ",

            "Quelle est l'importance du look de l'autre personne pour toi? ",

            "Qu’emmènerais-tu sur une île déserte? ",

            "Combien de temps as-tu étudié pour ton dernier test? ",

            "Quel plat mangerais-tu si c'était le dernier repas de ta vie? ",

            "Si tu pouvais choisir, quel animal voudrais-tu être? ",

            "Est-ce que la chose la plus stupide que tu aies faire est derrière ou devant toi? ",

            "Quelle est ta race de chien préférée? ",

            "Quelle sorte de fleurs aimes-tu? ",

            "Pourrais-tu seulement porter du rose? ",

            "Crois-toi en l'amour au premier regard? ",

            "Si tu pouvais changer une chose sur ton corps, cela serait quoi? ",

            "Quelle est ta chanson préférée? Chante la. ",

            "Quel boulot ne ferais-tu jamais? ",

            "Quel est le job de tes rêves? ",

            "Quelle est la chose la plus grosse que tu aies jamais mangé? ",

            "Quel professeur a été le plus beau dans ceux que tu as eus? ",

            "Quelle personne est très énervante pour toi? ",

            "As-tu déjà essayé de faire un canular à un prof? Partage avec nous? ",

            "As-tu déjà menti à tes parents à propos de là où tu allais après l'école/le collège? ",

            "A quel collège veux-tu aller? ",

            "Quelles ont été tes meilleures vacances? ",

            "As-tu déjà raconté le secret de ton meilleur ami? ",

            "Quelle est la pire chose que tes frères et sœurs t'aient fait? ",

            "As-tu déjà eu un boulot? ",

            "Si tu avais de l'argent illimité, que ferais-tu? ",

            "Combien de temps peux-tu rester sans téléphone? ",

            "Quelle est la chose que tu possèdes qui vaut le plus? ",

            "Si tu pouvais vivre par toi-même maintenant, le voudrais-tu? ",

            "Penses-tu que tu pourrais te voir te marier avec l'enfant le plus bizarre à l'école? ",

            "Quel est ton style de vêtements préféré? ",

            "QUelle est ta célébrité préférée? ",

            "Combien de temps pourrais-tu rester sans parler à tes amis? ",

            "Es-tu l'enfant préféré de ta mère ou de ton père? ",

            "Lequel de tes frères et sœurs pourrais-tu échanger avec quelqu'un d'autre? ",

            "Si on te disait d'aller en vacances, avec quel membre de ta famille voudrais-tu partir? ",

            "T'a-t-on déjà demandé de te taire dans une discussion de famille? ",

            "Qui cuisine le mieux entre ta grand-mère et ta maman? ",

            "Quand as-tu menti pour la dernière fois et à quel sujet? ",

            "As-tu déjà été surpris en train de mentir? Quand? ",

            "Quel est ton plus grand tue-l'amour? ",

            "Quel est ton plus grand complexe? ",

            "As-tu déjà rejeté quelqu'un ou été rejeté? ",

            "Quelle est l'émission TV que tu as le plus de mal à assumer? ",

            "Avec quelle personne dans cette pièce serait-il pire d'être coincé dans un ascenseur? ",

            "S'il te restait un jour à vivre, que ferais-tu et avec qui voudrais-tu le passer? ",

            "As-tu déjà fantasmé sur quelqu'un avec qui tu travailles? ",

            "Quelle a été ta première impression de ton petit ami/ta petite amie? ",

            "Quel trait de personnalité peut avoir causé ta rupture avec cette personne? ",

            "Combien d'amis as-tu eus dans ta vie? ",

            "Avec qui voudrais-tu être bloqué sur une île déserte? ",

            "Qui es ton idole? ",

            "Est-ce difficile pour toi de dire désolé? ",

            "As-tu déjà eu un coup de cœur pour moi (celui qui pose la question)? ",

            "En quoi es-tu le plus talentueux? ",

            "Quelle est la chose la plus stupide que tu aies faite dans ta vie? ",

            "Quelqu’un t-'a-t'il déjà dit que tu sentais mauvais? ",

            "As-tu déjà fait pipi dans une piscine ou dans un jacuzzi? ",

            "Si l'on te proposait d'échanger ta place avec quelqu'un, avec qui le ferais-tu et pourquoi? ",

            "De quoi as-tu le plus peur? ",

            "Qu’est ce qui te rend nerveux? ",

            "As-tu déjà fait quelque chose contre la loi? ",

            "Que ferais-tu si tu apprenais que le monde allait disparaître? ",

            "Quand as-tu arrêté de prendre le bain/la douche avec tes frères et sœurs? ",

            "A quoi ressemblais-tu en CM2? ",

            "Quelle est la pire blague que tu aies faite à quelqu'un? ",

            "Quelle est la chose la plus chère que tu aies cassée? ",

            "Liste toutes les choses que tu as essayé de cacher à tes parents. ",

            "Si tu n'étais pas ici, que serais-tu en train de faire? ",

            "Si tu ne pouvais pas aller au collège ou avoir le boulot de tes rêves, que ferais-tu? ",

            "As-tu déjà eu un coup de cœur pour quelqu'un ici? ",

            "Quelle est la chose que tu n'as jamais dit à personne d'autre? ",

            "Que veux-tu devenir quand tu vas grandir? ",

            "Avec quel genre de personnes voudrais-tu te marier un jour? ",

            "Si tu pouvais inventer quelque chose, que ferais-tu? ",

            "Si tu savais que le monde allait disparaître, que ferais-tu? ",

            "Si tu pouvais naître de nouveau, en quoi voudrais-tu revenir? ",

            "Quelle est ta collection dont personne n'est au courant? ",

            "Quel livre n'assume-tu pas d'avoir lu? ",

            "Que manges-tu lorsque tu peux choisir n'importe quoi et que personne autour ne te voit? ",

            "Quel film pour enfant regardes-tu toujours secrètement? ",

            "As-tu déjà dansé face à un miroir? ",

            "Quelle chanson es-tu gêné d'aimer? ",

            "Quelle est la chose que tu n'as jamais dite à personne? ",

            "Dors-tu avec une peluche ou un doudou? ",

            "Quand t'a-t'on surpris en train de mentir pour la dernière fois? ",

            "As-tu déjà été surpris en train de mentir à ton autre? ",

            "As-tu un coup de cœur pour un garçon à l'école, si oui qui? ",

            "As-tu déjà fait quelque chose que tu as regretté, si oui quoi? ",

            "Quelle partie de ton corps n'aimes-tu pas et aimerais-tu changer? ",

            "Quelles émissions TV n'assumes-tu pas regarder? ",

            "Quels livres n'assumes-tu pas avoir lu? ",

            "Quel coup de cœur avec une célébrité as-tu eu au fil des années? ",

            "As-tu déjà commis un délit et fui? ",

            "Quels types de préjugés as-tu? ",

            "Depuis combien de temps n'as-tu pas pris de douche/bain? ",

            "Si l'on te disait qu'il te restait un court moment à vivre, que ferais-tu de ce temps qu'il te reste? ",

            "Si on te laissait sur terre avec une seule autre personne, qui choisirais-tu? ",

            "Comment fais-tu pour faire savoir à une personne qu'elle t'intéresse? ",

            "As-tu déjà volé quelque chose et si oui quoi? ",

            "Quel a été le moment le plus embarrassant? ",

            "En quelle personne ici as-tu le plus confiance? ",

            "Si l'on te proposait un vœu à réaliser, que choisirais-tu? ",

            "Qui dans cette pièce considères-tu comme ton meilleur ami? ",

            "Si tu pouvais être n'importe qui d’autre, qui voudrais-tu être? ",

            "Quels sont tes espoirs et rêves pour le futur? ",

            "Où aimerais-tu le plus partir en voyage? ",

            "Révélerais-tu un secret que l'on t'a confié si tu sentais que c'était pour le bien de la personne? ",

            "Crois-tu en la vie après la mort? ",

            "T'es-tu déjà caché de quelqu'un qui te demandait de l'aide? ",

            "Quand as-tu été surpris en train de mentir pour la dernière fois? ",

            "As-tu déjà été surpris en train de mentir à quelqu'un? ",

            "Quelle est ton émission TV préférée? ",

            "Quel est ton livre préféré? ",

            "Quelle est ta nourriture préférée? ",

            "Quelle est ta couleur préférée et pourquoi? ",

            "Que peut cuisiner ton meilleur ami? ",

            "Quel super pouvoir aimerait avoir ton meilleur ami? ",

            "Quelle profession aimerait avoir ton meilleur ami? ",

            "Si ton meilleur ami était un animal, quel serait l'animal? ",

            "Quelle est l'activité sportive préférée de ton meilleur ami? ",

            "De quoi ton meilleur ami a-t'il peur? ",

            "Quelle est la chose la plus folle qu'ait fait ton meilleur ami? ",

            "Qu'est ce que ton meilleur ami voulait devenir lorsqu'il était enfant? ",

            "Quel est le souvenir d'enfance le plus gênant de ton meilleur ami? ",

            "Quelle chose ton meilleur ami préfère le plus à son sujet? ",

            "Quelle personne a le plus influencé ton meilleur ami? ",

            "Quelle personne connue ton meilleur ami aimerait le plus rencontrer? ",

            "Quelle est la chose sans laquelle ton meilleur ami ne peut pas vivre? ",

            "Est-ce que ton meilleur ami préfère une robe ou une jupe? ",

            "Qui est l'acteur/actrice préféré(e) de ton meilleur ami? ",

            "Est-ce que ton meilleur ami prend des médicaments? ",

            "Est-ce que ton meilleur ami dépense ou économise? ",

            "Quel cadeau voudrait ton meilleur ami pour son anniversaire? ",

            "Quelle pointure fait ton meilleur ami? ",

            "Quel est le meilleur moment que vous ayez passé ensemble? ",

            "Quand et comment as-tu rencontré ton meilleur ami? ",

            "Quels sont les deux traits positifs de ta personnalité? ",

            "Quelle est ta meilleure manière de te relaxer? ",

            "Qu’est ce qui te fait toujours sourire à propos de ton meilleur ami? ",

            "Pourquoi as-tu choisi quelqu'un comme meilleur ami? ",

            "Est-ce que ton meilleur ami a déjà volé quelque chose? ",

            "As-tu déjà été dragué par quelqu'un qui était trop âgé? ",

            "As-tu déjà menti sur ta date d'anniversaire pour avoir un dessert gratuit? ",

            "T'es tu déjà douché et reçu de l'eau gelée envoyée par quelqu'un? ",

            "Es-tu déjà tombé dans les escaliers? ",

            "Raconte un événement particulier qui a causé un changement positif en toi en tant que personne. ",

            "Parle de ton futur ; comment imagines-tu ta vie dans cinq ans et dans dix. ",

            "Qui est ton héros et quelles qualités t'ont fait le choisir? ",

            "Si tu gagnais au loto, qu'achèterais-tu en premier? Pourquoi? ",

            "As-tu déjà un cauchemar vraiment horrible? De quoi parlait-il? ",

            "Quelle est ta personnalité préférée? Qu'est ce qui t'attire chez elle? ",

            "Quelles sont selon toi les caractéristiques d'une relation solide? ",

            "Partage un secret à propos de toi. ",

            "Décris ton plus grand regret. ",

            "Raconte tes vacances de rêve. ",

            "Quelles sont tes faiblesses? ",

            "Qui respectes-tu? Pourquoi? ",

            "Si tu avais une chanson pour toi, laquelle serait-ce et pourquoi? ",

            "Si tu pouvais avoir la voiture que tu souhaitais, laquelle choisirais-tu? ",

            "Raconte quelque chose qui t'a fait rire récemment. ",

            "Comment penses-tu que sera le monde dans 25 ans? ",

            "Parle de quelque chose sans laquelle tu ne peux pas vivre. ",

            "Si tu pouvais inviter une personne à dîner, qui inviterais-tu? ",

            "Si tu pouvais vivre n'importe où dans le monde, où vivrais-tu? ",

            "T'es tu déjà caché de quelqu'un qui avait besoin d'aide? ",

            "Crois-tu en une vie après la mort? ",

            "Pourrais-tu perdre une amitié pour un million de dollars? ",

            "Dans quel endroit du monde voudrais-tu aller voyager? ",

            "Quels sont tes espoirs et rêves pour le futur? ",

            "SI tu pouvais être quelqu'un d'autre, qui aimerais-tu être? ",

            "Qui considères-tu comme ton meilleur ami dans cette pièce? ",

            "Si on te proposait de réaliser un vœu, lequel ferais-tu? ",

            "Quelle est la personne ici en qui tu as le plus confiance? ",

            "Penses-tu à mourir et as-tu peur de mourir? ",

            "Comment fais-tu pour faire savoir à quelqu'un que tu es intéressé? ",

            "Quels défauts penses-tu avoir? ",

            "As-tu des peurs, si oui quelles sont-elles? ",

            "Si on te laissait sur terre avec une seule autre personne, qui choisirais-tu? ",

            "Que ferais-tu si on te laissait la maison tout le week-end? ",

            "Explique pourquoi le mariage est nécessaire. ",

            "Si tu pouvais faire revenir une personne à la vie, qui choisirais-tu? ",

            "Si tu pouvais tuer une personne sur la planète, qui tuerais-tu? "

    };
}
