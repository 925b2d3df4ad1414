<?php
// Server replacement (a stand-in for the app's own server): private messages and conversations
// (TelrizaKonusmalar, ChatScreen), the general chat (GenelSohbet) and chat rooms (SohbetOdalari,
// SohbetChatScreen, SohbetOdasiKur, SohbetOdasiDuzenle, the room requests in Notiler).
//
// The real server also pushes a message to the other side's phone (ChatScreen and the chat screens
// read those pushes from MyFirebaseMessagingService); no push service can be had here, so what a
// push would carry is only stored: the other side sees it when his screen loads.

/**
 * The conversation list (TelrizaKonusmalar, on start and when its search closes): kisi_id_telriza,
 * token. {"telrizaKonusmalar":[...]} as konusmalar() builds the rows; "NOMESSAGE" when there is
 * none (the screen then says so); "0" for a bad session.
 */
function konusmalarAlWithYeniGY()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $konusmalar = konusmalar($kisiId);
    return $konusmalar ? ['telrizaKonusmalar' => $konusmalar] : 'NOMESSAGE';
}

/**
 * The conversation search (TelrizaKonusmalar, from three letters on): kisi_id_telriza, isim, token.
 * The conversations with members whose nick holds isim (any case), as konusmalarAlWithYeniGY;
 * "NOMESSAGE" when none matches, "0" for a bad session or an empty name.
 */
function konusmalarAlArananGY()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token')) || trim(post('isim')) === '') {
        return '0';
    }
    $konusmalar = konusmalar($kisiId, trim(post('isim')));
    return $konusmalar ? ['telrizaKonusmalar' => $konusmalar] : 'NOMESSAGE';
}

/**
 * Deletes a conversation for the member only (TelrizaKonusmalar's menu): kisi_id, karsi_taraf,
 * token. The other member keeps it; a new message starts it again. The reply is not read: "1"
 * deleted, "0" refused.
 */
function konusmaSilG()
{
    if (!oturumGecerli(post('kisi_id'), post('token')) || post('karsi_taraf') === '') {
        return '0';
    }
    konusmayiGizle(post('kisi_id'), post('karsi_taraf'));
    return '1';
}

/**
 * The same from the conversation menus of SairAra (kisi_id, karsi_taraf: no token is sent there,
 * so only that the member exists is checked) and KisiSecGifts (which also sends token, then
 * checked).
 */
function konusmaSil()
{
    $kisiId = post('kisi_id');
    if (post('karsi_taraf') === '' || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$kisiId]) || !tokenGeldiyseGecerli($kisiId)) {
        return '0';
    }
    konusmayiGizle($kisiId, post('karsi_taraf'));
    return '1';
}

/**
 * Blocks the other member of a conversation (TelrizaKonusmalar's menu): kisi_id, karsi_taraf,
 * konusma_id, token. The block (engellemeler) stops messages both ways and the conversation is
 * deleted for the member, as konusmaSilG does; konusma_id names the same conversation and is not
 * needed. The reply is not read: "1" blocked, "0" refused (bad session, unknown member, oneself).
 */
function engelleYeniG()
{
    $kisiId = post('kisi_id');
    $karsi = post('karsi_taraf');
    if (!oturumGecerli($kisiId, post('token')) || $karsi === $kisiId || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$karsi])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO engellemeler (engelleyen, engellenen, tarih) VALUES (?, ?, ?)', [$kisiId, $karsi, simdi()]);
    konusmayiGizle($kisiId, $karsi);
    return '1';
}

/**
 * A conversation (ChatScreen): kisi_id_telriza, karsi_taraf, token. The messages the member did
 * not delete, oldest first: {"telrizaMesajlar":[{mesajid, kisi_id_gelen (the writer), isim (his
 * nick), mesaj, saat}]}; "NOMESSAGE" when there is none, "0" for a bad session. The other's
 * messages are marked read: his unread count in the member's conversation list (and the message
 * badge) falls.
 */
function mesajlariAlG()
{
    $kisiId = post('kisi_id_telriza');
    $karsi = post('karsi_taraf');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    sorgu("UPDATE mesajlar SET okundu = '1' WHERE gonderen_id = ? AND alici_id = ? AND okundu = '0'", [$karsi, $kisiId]);
    $satirlar = sorgu("SELECT m.id, m.gonderen_id, m.mesaj, m.tarih, u.isim FROM mesajlar m JOIN uyeler u ON u.id = m.gonderen_id
        WHERE (m.gonderen_id = :k AND m.alici_id = :o AND m.gonderen_sildi = '0')
            OR (m.gonderen_id = :o AND m.alici_id = :k AND m.alici_sildi = '0')
        ORDER BY m.id", [':k' => $kisiId, ':o' => $karsi])->fetchAll();
    if (!$satirlar) {
        return 'NOMESSAGE';
    }
    $mesajlar = [];
    foreach ($satirlar as $s) {
        $mesajlar[] = array_map('strval', [
            'mesajid' => $s['id'],
            'kisi_id_gelen' => $s['gonderen_id'],
            'isim' => $s['isim'],
            'mesaj' => $s['mesaj'],
            'saat' => sohbetSaati($s['tarih']),
        ]);
    }
    return ['telrizaMesajlar' => $mesajlar];
}

/**
 * Sends a private message (ChatScreen): kisi_id_telriza, karsi_taraf, mesaj, saat, isim, token
 * (saat and isim are what the push to the other phone would show; the time stored is the
 * server's). The reply is not read: "1" sent; "0" refused: a bad session, an empty message, an
 * unknown member or oneself, or a block between the two (engelliMi).
 */
function mesajGonderG()
{
    $kisiId = post('kisi_id_telriza');
    $karsi = post('karsi_taraf');
    if (!oturumGecerli($kisiId, post('token')) || trim(post('mesaj')) === '' || $karsi === $kisiId
        || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$karsi]) || engelliMi($kisiId, $karsi)) {
        return '0';
    }
    sorgu('INSERT INTO mesajlar (gonderen_id, alici_id, mesaj, tarih) VALUES (?, ?, ?, ?)', [$kisiId, $karsi, post('mesaj'), simdi()]);
    return '1';
}

/**
 * The general chat (GenelSohbet): token, kisi_id, dil. Its last messages in that language, oldest
 * first (sohbetMesajlari(): id, isim, msg, saat, idgelen) under "genelSohbetMesajlar"; "NOMESSAGE"
 * when there is none, "0" for a bad session.
 */
function getGenelSohbetMesajlarG()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $mesajlar = sohbetMesajlari('0', post('dil', 'tr'), $kisiId);
    return $mesajlar ? ['genelSohbetMesajlar' => $mesajlar] : 'NOMESSAGE';
}

/**
 * Writes in the general chat (GenelSohbet): kisi_id, msg, dil, saat, isimForAlanlar,
 * etiketlenmis_kisiid (the member a message starting with "@" tags, else empty), token. saat and
 * isimForAlanlar are what the pushes would show. The reply is not read: "1" written, "0" refused
 * (bad session, empty message).
 */
function sendGenelSohbetMsgG()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token')) || trim(post('msg')) === '') {
        return '0';
    }
    sohbetMesajiEkle('0', $kisiId, post('msg'), post('dil', 'tr'), post('etiketlenmis_kisiid'));
    return '1';
}

/**
 * The room list (SohbetOdalari): kisi_id_telriza, token. The named rooms the member is not blocked
 * from, the latest active first, under "sohbetOdalari": kisi_id and kisi_isim (the owner),
 * sohbet_id, oda_ismi, the last message (son_mesaj, son_mesaj_user_id, son_mesaj_user_name; a
 * private room shows none to whom may not enter it, and a room without messages shows its owner
 * with no text), mesaj_sayi (its messages), cevrimici_sayi (members in its chat now), begeni_sayi,
 * begendimi, gizlilik, takipediliyormu ("1" an accepted member) and takipdurum ("0" none, "1" a
 * request waiting, "2" a member). Then "32711" and "1" when the member has a room of his own, "0"
 * when not (the list then offers to make one). "0" alone for a bad session.
 */
function getSohbetlerYeni()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $odalar = sorgu("SELECT o.*, u.isim,
            (SELECT MAX(id) FROM sohbet_mesajlari WHERE oda_id = o.id) AS son_id,
            (SELECT COUNT(*) FROM sohbet_mesajlari WHERE oda_id = o.id) AS mesaj_sayi,
            (SELECT COUNT(*) FROM begeniler WHERE siir_id = o.id) AS begeni_sayi,
            EXISTS (SELECT 1 FROM begeniler WHERE siir_id = o.id AND kisi_id = :k) AS begendimi
        FROM sohbet_odalari o JOIN uyeler u ON u.id = o.kisi_id
        WHERE o.oda_ismi != '' AND NOT EXISTS (SELECT 1 FROM sohbet_engelleri WHERE oda_id = o.id AND kisi_id = :k)
        ORDER BY COALESCE((SELECT MAX(tarih) FROM sohbet_mesajlari WHERE oda_id = o.id), o.tarih) DESC, o.id DESC",
        [':k' => $kisiId])->fetchAll();
    $satirlar = [];
    foreach ($odalar as $o) {
        $durum = odaDurumu($o, $kisiId);
        $son = $o['son_id'] !== null && odayaGirebilirMi($o, $kisiId)
            ? satir('SELECT m.mesaj, m.kisi_id, u.isim FROM sohbet_mesajlari m JOIN uyeler u ON u.id = m.kisi_id WHERE m.id = ?', [$o['son_id']])
            : null;
        $satirlar[] = array_map('strval', [
            'kisi_id' => $o['kisi_id'],
            'kisi_isim' => $o['isim'],
            'sohbet_id' => $o['id'],
            'oda_ismi' => $o['oda_ismi'],
            'son_mesaj' => $son['mesaj'] ?? '',
            'son_mesaj_user_id' => $son['kisi_id'] ?? $o['kisi_id'],
            'son_mesaj_user_name' => $son['isim'] ?? $o['isim'],
            'mesaj_sayi' => $o['mesaj_sayi'],
            'cevrimici_sayi' => odadakiler((string) $o['id']),
            'begeni_sayi' => $o['begeni_sayi'],
            'begendimi' => $o['begendimi'],
            'gizlilik' => $o['gizlilik'],
            'takipediliyormu' => $durum === 'uye' ? '1' : '0',
            'takipdurum' => $durum === 'uye' ? '2' : ($durum === 'istek' ? '1' : '0'),
        ]);
    }
    $odasiVar = satir("SELECT 1 FROM sohbet_odalari WHERE kisi_id = ? AND oda_ismi != ''", [$kisiId]) ? '1' : '0';
    return json_encode(['sohbetOdalari' => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) . '32711' . $odasiVar;
}

/**
 * Likes a room, or takes the like back (SohbetOdalari's heart): kisi_id_telriza, hangi_siir (the
 * room id), toplam_begeni_icin_kisiidal (its owner, whom the like is for), token. The like is a
 * row of begeniler (BegenenlerAlG lists the likers of an id from there). The reply is not read:
 * "1" liked, "0" taken back, "2" refused (bad session, no such room).
 */
function BegenGSohbetler()
{
    $kisiId = post('kisi_id_telriza');
    $oda = sohbetOdasi(post('hangi_siir'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null) {
        return '2';
    }
    return satirDegistir('begeniler', (string) $oda['id'], $kisiId) ? '1' : '0';
}

/**
 * Joins a room (SohbetOdalari's "Katıl"): kisi_id_telriza, karsi_taraf (the owner), oda_id, isim,
 * token. A private room gets a request the owner answers from his notifications (50, with the
 * room as hangi_siir); a public one takes the member at once (51 to the owner). The reply is not
 * read: "1" asked or joined; "0" refused: a bad session, no such room of that owner, one's own
 * room, already asked or a member, blocked from the room, or a block with the owner.
 */
function takipEtOda()
{
    $kisiId = post('kisi_id_telriza');
    $oda = sohbetOdasi(post('oda_id'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null || (string) $oda['kisi_id'] !== post('karsi_taraf')
        || odaDurumu($oda, $kisiId) !== '' || engelliMi($kisiId, (string) $oda['kisi_id'])) {
        return '0';
    }
    $ozel = $oda['gizlilik'] === '1';
    sorgu('INSERT INTO sohbet_uyeleri (oda_id, kisi_id, durum, tarih) VALUES (?, ?, ?, ?)', [$oda['id'], $kisiId, $ozel ? '0' : '1', simdi()]);
    bildirimEkle((string) $oda['kisi_id'], $kisiId, $ozel ? '50' : '51', (string) $oda['id']);
    return '1';
}

/**
 * Takes back a join request (SohbetOdalari, "İstek Gönderildi"): kisi_id_telriza, karsi_taraf,
 * oda_id, isim, token. The request and its notification to the owner go. "1" taken back, "0" no
 * request of this member there or a bad session.
 */
function takipiptalsohbet()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))
        || sorgu("DELETE FROM sohbet_uyeleri WHERE oda_id = ? AND kisi_id = ? AND durum = '0'", [post('oda_id'), $kisiId])->rowCount() === 0) {
        return '0';
    }
    sorgu("DELETE FROM bildirimler WHERE gonderen_id = ? AND tip = '50' AND hangi_siir = ?", [$kisiId, post('oda_id')]);
    return '1';
}

/**
 * Leaves a room (SohbetOdalari, a member's row): kisi_id_telriza, karsi_taraf, oda_id, token.
 * "1" left, "0" not a member or a bad session.
 */
function takiptenciksohbetG()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))
        || sorgu("DELETE FROM sohbet_uyeleri WHERE oda_id = ? AND kisi_id = ? AND durum = '1'", [post('oda_id'), $kisiId])->rowCount() === 0) {
        return '0';
    }
    sorgu('DELETE FROM sohbet_cevrimici WHERE oda_id = ? AND kisi_id = ?', [post('oda_id'), $kisiId]);
    return '1';
}

/**
 * The owner accepts a join request from his notifications (Notiler, a "50" row): karsi_taraf (who
 * asked), kisi_id_telriza (the owner), isim, token. The asker becomes a member; the owner's
 * notification turns into "51" (joined), as the row then reads, and the asker gets "52"
 * (accepted). "1" accepted, "0" no such request or a bad session.
 */
function takipKabulsohbetG()
{
    $kisiId = post('kisi_id_telriza');
    $karsi = post('karsi_taraf');
    $oda = oturumGecerli($kisiId, post('token')) ? sohbetOdasi('', $kisiId) : null;
    if ($oda === null
        || sorgu("UPDATE sohbet_uyeleri SET durum = '1', tarih = ? WHERE oda_id = ? AND kisi_id = ? AND durum = '0'",
            [simdi(), $oda['id'], $karsi])->rowCount() === 0) {
        return '0';
    }
    sorgu("UPDATE bildirimler SET tip = '51' WHERE kisi_id = ? AND gonderen_id = ? AND tip = '50' AND hangi_siir = ?", [$kisiId, $karsi, $oda['id']]);
    bildirimEkle($karsi, $kisiId, '52', (string) $oda['id']);
    return '1';
}

/**
 * The owner refuses a join request from his notifications: karsi_taraf, kisi_id_telriza, isim,
 * token. The request and its notification go (the row leaves the list). "1" refused, "0" no such
 * request or a bad session.
 */
function reddetoda()
{
    $kisiId = post('kisi_id_telriza');
    $oda = oturumGecerli($kisiId, post('token')) ? sohbetOdasi('', $kisiId) : null;
    if ($oda === null
        || sorgu("DELETE FROM sohbet_uyeleri WHERE oda_id = ? AND kisi_id = ? AND durum = '0'", [$oda['id'], post('karsi_taraf')])->rowCount() === 0) {
        return '0';
    }
    sorgu("DELETE FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ? AND tip = '50' AND hangi_siir = ?", [$kisiId, post('karsi_taraf'), $oda['id']]);
    return '1';
}

/**
 * The owner deletes his room (SohbetOdalari, his row's bin): kisi_id_telriza, hangi_urun (the
 * store's room item, "9826623"), token. The room goes with its messages, members, blocks, likes
 * and the notifications about it; only one's own room can go, since the room is found by its
 * owner. "1" deleted, "0" no room or a bad session.
 */
function sohbetodasisil()
{
    $kisiId = post('kisi_id_telriza');
    $oda = oturumGecerli($kisiId, post('token')) ? sohbetOdasi('', $kisiId) : null;
    if ($oda === null) {
        return '0';
    }
    foreach (['sohbet_mesajlari', 'sohbet_uyeleri', 'sohbet_engelleri', 'sohbet_cevrimici'] as $tablo) {
        sorgu("DELETE FROM $tablo WHERE oda_id = ?", [$oda['id']]);
    }
    sorgu('DELETE FROM begeniler WHERE siir_id = ?', [$oda['id']]);
    sorgu("DELETE FROM bildirimler WHERE tip IN ('50', '51', '52') AND hangi_siir = ?", [$oda['id']]);
    sorgu('DELETE FROM sohbet_odalari WHERE id = ?', [$oda['id']]);
    return '1';
}

/**
 * The members blocked from a room (SohbetOdalari, its owner's row): kisi_id_telriza, oda_id,
 * token. {"sohbetOdalariEngelliler":[{kisi_id, engellenen (the nick)}]}, newest first; "0" when
 * there is none, for a bad session or for anyone but the owner.
 */
function engellenenlerAlSohbetG()
{
    $kisiId = post('kisi_id_telriza');
    $oda = sohbetOdasi(post('oda_id'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null || (string) $oda['kisi_id'] !== $kisiId) {
        return '0';
    }
    $satirlar = sorgu('SELECT e.kisi_id, u.isim AS engellenen FROM sohbet_engelleri e JOIN uyeler u ON u.id = e.kisi_id
        WHERE e.oda_id = ? ORDER BY e.tarih DESC, e.rowid DESC', [$oda['id']])->fetchAll();
    return $satirlar ? ['sohbetOdalariEngelliler' => array_map(fn($s) => array_map('strval', $s), $satirlar)] : '0';
}

/**
 * The owner unblocks a member of his room: kisi_id, karsi_taraf, oda_id, token. The member may
 * enter (or ask) again. "1" unblocked, "0" not blocked there, not the owner or a bad session.
 */
function engelKaldirSohbetG()
{
    $kisiId = post('kisi_id');
    $oda = sohbetOdasi(post('oda_id'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null || (string) $oda['kisi_id'] !== $kisiId) {
        return '0';
    }
    $st = sorgu('DELETE FROM sohbet_engelleri WHERE oda_id = ? AND kisi_id = ?', [$oda['id'], post('karsi_taraf')]);
    return $st->rowCount() > 0 ? '1' : '0';
}

/**
 * A room's chat (SohbetChatScreen, on each resume): token, kisi_id, dil, oda_id. The member is in
 * the room's chat from now on (see sohbet_cevrimici). The last messages, oldest first
 * (sohbetMesajlari(): id, isim, msg, saat, idgelen) under "sohbetOdalariMesajlar", then "35521"
 * and the members in the chat now. "NOMESSAGE" when he may not enter (a bad session, no such room,
 * blocked from it, a private room he is no member of): the screen then shows nothing.
 */
function getSohbetOdalariChatsAlG()
{
    $kisiId = post('kisi_id');
    $oda = sohbetOdasi(post('oda_id'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null || !odayaGirebilirMi($oda, $kisiId)) {
        return 'NOMESSAGE';
    }
    sorgu('INSERT OR REPLACE INTO sohbet_cevrimici (oda_id, kisi_id, tarih) VALUES (?, ?, ?)', [$oda['id'], $kisiId, simdi()]);
    return json_encode(['sohbetOdalariMesajlar' => sohbetMesajlari((string) $oda['id'], '', $kisiId)],
        JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) . '35521' . odadakiler((string) $oda['id']);
}

/**
 * Writes in a room (SohbetChatScreen): kisi_id, msg, dil, saat, isimForAlanlar, token, oda_id.
 * The reply is not read: "1" written, "0" refused (as getSohbetOdalariChatsAlG refuses, or an
 * empty message).
 */
function sendSohbetChatScreenMsg()
{
    return odayaYaz(post('kisi_id'), post('token'), post('oda_id'), post('msg'), '');
}

/**
 * Writes a message starting with "@name" in a room (SohbetChatScreen): the keys of
 * sendSohbetChatScreenMsg plus etiketlenmis_kisiid (the tagged member, set by a row's reply link)
 * and odaismi (for the push he would get). The message keeps whom it tags. "1" / "0" likewise.
 */
function sendSohbetChatScreenEtiket()
{
    return odayaYaz(post('kisi_id'), post('token'), post('oda_id'), post('msg'), post('etiketlenmis_kisiid'));
}

/**
 * Who is in a room's chat (SohbetChatScreen, every 7.5 s while it is shown; it shows the reply
 * before "çevrimiçi"): kisi_id, token, dil, oda_id. The check also keeps the member in the chat.
 * The count as a plain number; "0" when he may not enter.
 */
function checkSohbetlerOnlineG()
{
    $kisiId = post('kisi_id');
    $oda = sohbetOdasi(post('oda_id'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null || !odayaGirebilirMi($oda, $kisiId)) {
        return '0';
    }
    sorgu('INSERT OR REPLACE INTO sohbet_cevrimici (oda_id, kisi_id, tarih) VALUES (?, ?, ?)', [$oda['id'], $kisiId, simdi()]);
    return odadakiler((string) $oda['id']);
}

/**
 * Leaves a room's chat screen (SohbetChatScreen, on pause): kisi_id, token, oda_id. He no longer
 * counts as in the chat. The reply is not read.
 */
function sohbetCikisG()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))) {
        return '0';
    }
    sorgu('DELETE FROM sohbet_cevrimici WHERE oda_id = ? AND kisi_id = ?', [post('oda_id'), post('kisi_id')]);
    return '1';
}

/**
 * The members of a private room (SohbetChatScreen's settings icon: the owner's list to remove
 * from, the others' list to look at): kisi_id_telriza, oda_id, token.
 * {"sohbetTakipler":[{kisi_id, isim}]}, the accepted members but the owner, in the order they
 * joined; "0" when there is none or he may not enter.
 */
function takiplerAlSohbetG()
{
    $kisiId = post('kisi_id_telriza');
    $oda = sohbetOdasi(post('oda_id'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null || !odayaGirebilirMi($oda, $kisiId)) {
        return '0';
    }
    $satirlar = sorgu("SELECT s.kisi_id, u.isim FROM sohbet_uyeleri s JOIN uyeler u ON u.id = s.kisi_id
        WHERE s.oda_id = ? AND s.durum = '1' ORDER BY s.tarih, s.rowid", [$oda['id']])->fetchAll();
    return $satirlar ? ['sohbetTakipler' => array_map(fn($s) => array_map('strval', $s), $satirlar)] : '0';
}

/**
 * The owner removes a member from his room (the settings list's button): kisi_id_telriza,
 * karsi_taraf, oda_id, token. He may ask to join again. "1" removed, "0" no such member, not the
 * owner or a bad session.
 */
function takipcikarsohbetG()
{
    $kisiId = post('kisi_id_telriza');
    $oda = sohbetOdasi(post('oda_id'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null || (string) $oda['kisi_id'] !== $kisiId
        || sorgu('DELETE FROM sohbet_uyeleri WHERE oda_id = ? AND kisi_id = ?', [$oda['id'], post('karsi_taraf')])->rowCount() === 0) {
        return '0';
    }
    sorgu('DELETE FROM sohbet_cevrimici WHERE oda_id = ? AND kisi_id = ?', [$oda['id'], post('karsi_taraf')]);
    return '1';
}

/**
 * The owner blocks a writer from his room (SohbetChatScreen, a message's menu): kisi_id,
 * karsi_taraf, oda_id, token. The member leaves the room and can neither read, write nor ask
 * there until unblocked (engelKaldirSohbetG). The reply is not read: "1" blocked, "0" refused (not
 * the owner, oneself, unknown member, bad session).
 */
function engelleYeniGSohbet()
{
    $kisiId = post('kisi_id');
    $karsi = post('karsi_taraf');
    $oda = sohbetOdasi(post('oda_id'));
    if (!oturumGecerli($kisiId, post('token')) || $oda === null || (string) $oda['kisi_id'] !== $kisiId
        || $karsi === $kisiId || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$karsi])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO sohbet_engelleri (oda_id, kisi_id, tarih) VALUES (?, ?, ?)', [$oda['id'], $karsi, simdi()]);
    sorgu('DELETE FROM sohbet_uyeleri WHERE oda_id = ? AND kisi_id = ?', [$oda['id'], $karsi]);
    sorgu('DELETE FROM sohbet_cevrimici WHERE oda_id = ? AND kisi_id = ?', [$oda['id'], $karsi]);
    return '1';
}

/**
 * The room's photo (SohbetOdasiKur / SohbetOdasiDuzenle, a multipart post): image (the JPEG,
 * Base64), name (the member's id). Stored at telriza/telrizaSohbetOdasiPhotos/<id>/<id>.jpg, where
 * the room list and the edit screen load it. The app sends no token here, so only that the member
 * exists is checked. The reply is not read: "1" stored, "0" refused.
 */
function SaveSohbetPhoto()
{
    $kisiId = post('name');
    $foto = base64_decode(post('image'), true);
    if ($foto === false || $foto === '' || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$kisiId])) {
        return '0';
    }
    dosyaKaydet("telriza/telrizaSohbetOdasiPhotos/$kisiId/$kisiId.jpg", $foto);
    return '1';
}

/**
 * Whether the member's room is private (SohbetOdasiKur / SohbetOdasiDuzenle set their box from
 * it): kisi_id, token. "1" private; "0" public, no room yet or a bad session.
 */
function checkOdaGizlilik()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))) {
        return '0';
    }
    return ($oda = sohbetOdasi('', post('kisi_id'))) !== null && $oda['gizlilik'] === '1' ? '1' : '0';
}

/**
 * Makes the member's room private or public (the box of SohbetOdasiKur / SohbetOdasiDuzenle):
 * kisi_id, ozeloda ("1" private, "0" public), token. A member setting up his room may choose
 * before naming it: the room is then kept unnamed (and unlisted) until telrizaStoreOdaGuncelle
 * names it. The reply is not read: "1" set, "0" a bad session.
 */
function odaGizlilikAyarla()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO sohbet_odalari (kisi_id, tarih) VALUES (?, ?)', [$kisiId, simdi()]);
    sorgu('UPDATE sohbet_odalari SET gizlilik = ? WHERE kisi_id = ?', [post('ozeloda') === '1' ? '1' : '0', $kisiId]);
    return '1';
}

/**
 * Names the member's room (SohbetOdasiKur makes it, SohbetOdasiDuzenle renames it): kisi_id,
 * oda_ismi, saat, token (saat, the phone's time, is not needed: the room keeps the server's). The
 * name needs three characters and may not be "Sohbet Odası", the name the room list gives its
 * offer to make a room. The reply is not read (the screen returns to the list): "1" saved, "0"
 * refused.
 */
function telrizaStoreOdaGuncelle()
{
    $kisiId = post('kisi_id');
    $isim = trim(post('oda_ismi'));
    if (!oturumGecerli($kisiId, post('token')) || preg_match_all('/./us', $isim) < 3 || $isim === 'Sohbet Odası') {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO sohbet_odalari (kisi_id, tarih) VALUES (?, ?)', [$kisiId, simdi()]);
    sorgu('UPDATE sohbet_odalari SET oda_ismi = ? WHERE kisi_id = ?', [$isim, $kisiId]);
    return '1';
}
