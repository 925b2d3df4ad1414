<?php
// Server replacement (a stand-in for the app's own server): comments on records (YorumYap), on
// famous poets' poems (YorumYapUnlu) and on members' books (YorumYapKitaplar). The three kinds
// share one implementation (yorumTuru() and the yorum* helpers in lib.php); the listeners of the
// writes, deletes and likes ignore the reply, as the screens change their rows at once.

/**
 * YorumYap.sendMessage3: hangi_siir (the record), token, kisi_id. {"telrizaBegenenler":[...]}, the
 * record's comments oldest first: isim, yorum, idgelen, saat, yorumid, begendimi, yorumbegeni.
 */
function YorumlarAlidliGB()
{
    return yorumlariListele('telrizaBegenenler');
}

/**
 * YorumYap.SendM: kisi_id, hangi_siir, yorum, saat ("dd-MM HH:mm" as the row shows it), token.
 * The record's owner gets a comment notification (2). "1", or "0" refused (bad session, empty
 * comment, no such record, blocked).
 */
function YorumYapG()
{
    return yorumYaz('siir', false);
}

/**
 * YorumYap.SendMWithEtiket, a comment opening with "@nick": the keys of YorumYapG and
 * gelen_karsi_isim (that nick). The member so named gets a reply notification (9), the owner
 * a comment notification (2) unless he is the one named. "1" or "0" as YorumYapG.
 */
function yorumYapWithEtiketG()
{
    return yorumYaz('siir', true);
}

/**
 * YorumYap.sendBegeni, the heart of a comment: kisi_id_telriza, hangi_siir, yorum, yorum_id (''
 * for a row the screen added itself), toplam_begeni_icin_kisiidal (the writer), token. Likes the
 * comment (the writer gets 44) or takes the like back. "1" liked, "2" taken back, "0" refused.
 */
function BegenYorumG()
{
    return yorumBegen('siir');
}

/**
 * YorumYap.begenenlerAl, the like count of a comment: kisi_id_telriza, yorum_id, token.
 * {"telrizaBegenenler":[{kisi_id_begenen, kisi_isim_begenen}]}, newest first; "0" for a bad session.
 */
function BegenenlerAlYorumG()
{
    return yorumuBegenenler('telrizaBegenenler');
}

/**
 * YorumYap.yorumsil, a comment with an id: id, kisi_id (the member deleting), hangi_siir, token.
 * Its writer or the record's owner deletes it. "1", or "0" refused.
 */
function yorumsilG()
{
    return yorumuSil('siir', false);
}

/**
 * YorumYap.yorumsilidYokken, a comment the screen has no id for: yorum, saat, kisi_id (its
 * writer), hangi_siir, token, kisi_id_telriza (the member deleting). As yorumsilG.
 */
function yorumsilidyokkenG()
{
    return yorumuSil('siir', true);
}

/**
 * YorumYap.yorumsilidYokkenEtiketli, a comment opening with "@nick", with an id or not: the keys
 * of yorumsilidyokkenG. As yorumsilG; the reply notification goes with it.
 */
function yorumsilidyokkenEtiketliG()
{
    return yorumuSil('siir', true);
}

/**
 * YorumYapUnlu.sendMessage3: hangi_siir (the famous poem), token, kisi_id. {"telrizaBegenenler":
 * [...]}, its comments oldest first: isim, yorum, idgelen, saat, yorumid (and the like keys the
 * other screens read).
 */
function YorumlarAlidliG()
{
    return yorumlariListele('telrizaBegenenler');
}

/**
 * YorumYapUnlu.SendM: kisi_id, hangi_siir, yorum, saat, token. Nobody owns a famous poem, so no
 * notification. "1", or "0" refused (bad session, empty comment, no such famous poem).
 */
function YorumYapUnluG()
{
    return yorumYaz('unlu', false);
}

/**
 * YorumYapUnlu.yorumsil: id, kisi_id (the member deleting), hangi_siir, token. Only its writer
 * deletes a comment. "1", or "0" refused.
 */
function yorumsilUnluG()
{
    return yorumuSil('unlu', false);
}

/**
 * YorumYapUnlu.yorumsilidYokken, a comment the screen has no id for: yorum, saat, kisi_id (its
 * writer), hangi_siir, token, kisi_id_telriza (the member deleting). As yorumsilUnluG.
 */
function yorumsilidyokkenUnluG()
{
    return yorumuSil('unlu', true);
}

/**
 * YorumYapKitaplar.sendMessage3: hangi_siir (the book), token, kisi_id. {"telrizaKitapBegenenler":
 * [...]}, the book's comments oldest first: isim, yorum, idgelen, saat, yorumid, begendimi,
 * yorumbegeni.
 */
function YorumlarAlidliGBKitap()
{
    return yorumlariListele('telrizaKitapBegenenler');
}

/**
 * YorumYapKitaplar.SendM: kisi_id, hangi_siir (the book), yorum, saat, token. The book's writer
 * gets a comment notification (71, in NotilerKitap). "1", or "0" refused as YorumYapG.
 */
function yorumYapKitaplarG()
{
    return yorumYaz('kitap', false);
}

/**
 * YorumYapKitaplar.SendMWithEtiket: the keys of yorumYapKitaplarG and gelen_karsi_isim. The member
 * so named gets a reply notification (73), the book's writer 71 unless he is the one named.
 */
function yorumYapKitaplarWithEtiketG()
{
    return yorumYaz('kitap', true);
}

/**
 * YorumYapKitaplar.sendBegeni: the keys of BegenYorumG, hangi_siir the book. Likes the comment
 * (the writer gets 74) or takes the like back. "1" liked, "2" taken back, "0" refused.
 */
function BegenYorumGKitap()
{
    return yorumBegen('kitap');
}

/**
 * YorumYapKitaplar's likers of a comment: kisi_id_telriza, yorum_id, token.
 * {"telrizaKitapBegenenler":[{kisi_id_begenen, kisi_isim_begenen}]}; "0" for a bad session.
 */
function BegenenlerAlYorumGKitap()
{
    return yorumuBegenenler('telrizaKitapBegenenler');
}

/**
 * YorumYapKitaplar.yorumsil: id, kisi_id (the member deleting), hangi_siir (the book), token. Its
 * writer or the book's writer deletes it. "1", or "0" refused.
 */
function yorumsilGKitap()
{
    return yorumuSil('kitap', false);
}

/**
 * YorumYapKitaplar.yorumsilidYokken: yorum, saat, kisi_id (its writer), hangi_siir, token,
 * kisi_id_telriza (the member deleting). As yorumsilGKitap.
 */
function yorumsilidyokkenGKitap()
{
    return yorumuSil('kitap', true);
}

/**
 * YorumYapKitaplar.yorumsilidYokkenEtiketli, a comment opening with "@nick": the keys of
 * yorumsilidyokkenGKitap. As yorumsilGKitap; the reply notification goes with it.
 */
function yorumsilidyokkenEtiketliGK()
{
    return yorumuSil('kitap', true);
}
