<?php
// Server replacement (a stand-in for the app's own server): moderation: photo review (FotoKontrolActivity, FotoKontrolActivityAdmins) and the review of the messages members send to the editors (MesajKontrolActivity).
//
// MainActivity opens these screens for the nicks in DENETCI_ISIMLERI only, and only those members
// are served here. A record's photo is stored at telriza/telrizaPhotos/<id>/<id>.jpg; while the
// record's resimyolu is '0' the feeds do not show it and it waits for review.

/**
 * The photos waiting for review (both review screens): kisi_id_telriza, token. {"telriza": [...]},
 * each entry the record (hangi_siir, whose photo the row loads) and its owner (kisi_id_telriza),
 * oldest first, at most AKIS_SINIRI. "0" for a bad session or a member who is no reviewer (the
 * screens then list nothing).
 */
function getFotoKontrolSiirlerG()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token')) || !denetciMi($kisiId)) {
        return '0';
    }
    $idler = [];
    foreach (glob(veriKlasoru() . '/files/telriza/telrizaPhotos/*', GLOB_ONLYDIR) as $klasor) {
        if (ctype_digit(basename($klasor)) && is_file(siirFotosu(basename($klasor)))) {
            $idler[] = (int) basename($klasor);
        }
    }
    sort($idler);
    $satirlar = [];
    foreach ($idler as $id) {
        $s = satir("SELECT id, kisi_id FROM siirler WHERE id = ? AND resimyolu = '0'", [$id]);
        if ($s !== null && count($satirlar) < AKIS_SINIRI) {
            $satirlar[] = ['kisi_id_telriza' => (string) $s['kisi_id'], 'hangi_siir' => (string) $s['id']];
        }
    }
    return ['telriza' => $satirlar];
}

/**
 * Approves a record's photo (both review screens): kisi_id (the reviewer), hangi_siir, token. The
 * record shows its photo from now on (resimyolu '1') and its owner is told (notification 12). The
 * screens drop the row without reading the reply: "1" approved, "0" for a bad session, a member
 * who is no reviewer, or a record with no photo waiting.
 */
function fotoKontrolOnayG()
{
    $kisiId = post('kisi_id');
    $s = bekleyenFoto($kisiId, post('token'), post('hangi_siir'));
    if ($s === null) {
        return '0';
    }
    sorgu("UPDATE siirler SET resimyolu = '1' WHERE id = ?", [$s['id']]);
    bildirimEkle((string) $s['kisi_id'], $kisiId, '12', (string) $s['id']);
    return '1';
}

/**
 * Deletes a waiting photo (both review screens): kisi_id (the reviewer), hangi_siir, token. The
 * photo's file goes; the record stays as it was shared, without a photo. The reply is not read:
 * "1" deleted, "0" for a bad session, a member who is no reviewer, or a record with no photo
 * waiting.
 */
function fotoKontrolSil()
{
    $s = bekleyenFoto(post('kisi_id'), post('token'), post('hangi_siir'));
    if ($s === null) {
        return '0';
    }
    unlink(siirFotosu((string) $s['id']));
    return '1';
}

/**
 * Reports the member who sent a photo (FotoKontrolActivity, after its confirmation): kisi_id (the
 * reviewer), karsi_taraf (the photo's owner), token. The report is kept once per reviewer and
 * member (sikayetler, no record); the row stays in the list. The reply is not read: "1" reported,
 * "0" for a bad session, a member who is no reviewer, an unknown member or himself.
 */
function fotoKontrolAlarmSil()
{
    $kisiId = post('kisi_id');
    $karsi = post('karsi_taraf');
    if (!oturumGecerli($kisiId, post('token')) || !denetciMi($kisiId) || $karsi === $kisiId
        || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$karsi])) {
        return '0';
    }
    if (!satir('SELECT 1 FROM sikayetler WHERE sikayet_eden = ? AND kisi_id = ? AND siir_id = 0', [$kisiId, $karsi])) {
        sorgu('INSERT INTO sikayetler (sikayet_eden, kisi_id, siir_id, tarih) VALUES (?, ?, 0, ?)', [$kisiId, $karsi, simdi()]);
    }
    return '1';
}

/**
 * The messages members sent to the editors that no editor answered yet (MesajKontrolActivity):
 * kisi_id_telriza, token. {"telrizaToAdmin": [...]}, oldest first, each with message_id, the
 * sender (user_id, isim_nick), the text (comment) and its time. "0" for a bad session or a
 * member who is no reviewer (the screen then lists nothing).
 */
function getMesajKontrol()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token')) || !denetciMi($kisiId)) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT m.id, m.kisi_id, u.isim, m.mesaj, m.tarih FROM admin_mesajlari m JOIN uyeler u ON u.id = m.kisi_id
            WHERE NOT EXISTS (SELECT 1 FROM admin_mesaj_yanitlari y WHERE y.mesaj_id = m.id) ORDER BY m.id LIMIT ?', [AKIS_SINIRI]) as $m) {
        $satirlar[] = array_map('strval', [
            'message_id' => $m['id'],
            'user_id' => $m['kisi_id'],
            'isim_nick' => $m['isim'],
            'comment' => $m['mesaj'],
            'time' => $m['tarih'],
        ]);
    }
    return ['telrizaToAdmin' => $satirlar];
}

/**
 * Deletes a message to the editors (MesajKontrolActivity): id, token (no member id is sent: the
 * reviewer is the token's owner). The screen drops the row on any reply: "1" deleted, "0" for a
 * token of no reviewer or an unknown message.
 */
function adminMesajSil()
{
    $uye = post('token') === '' ? null : satir('SELECT id FROM uyeler WHERE token = ?', [post('token')]);
    if ($uye === null || !denetciMi((string) $uye['id'])) {
        return '0';
    }
    if (sorgu('DELETE FROM admin_mesajlari WHERE id = ?', [post('id')])->rowCount() === 0) {
        return '0';
    }
    sorgu('DELETE FROM admin_mesaj_yanitlari WHERE mesaj_id = ?', [post('id')]);
    return '1';
}

/**
 * An editor's answer to a message (MesajKontrolActivity): kisi_id (the editor; no token is sent),
 * yorum (the answer), other_user (the sender), id (the message). The answer is kept and reaches
 * the sender as notification 81, which Notiler shows with its text; the message leaves message
 * review. The screen drops the row on any reply: "1" answered, "0" for a member who is no
 * reviewer, an empty answer, or a message that is not the sender's.
 */
function sendDestek()
{
    $kisiId = post('kisi_id');
    $uye = post('other_user');
    if (!denetciMi($kisiId) || trim(post('yorum')) === ''
        || !satir('SELECT 1 FROM admin_mesajlari WHERE id = ? AND kisi_id = ?', [post('id'), $uye])) {
        return '0';
    }
    sorgu('INSERT INTO admin_mesaj_yanitlari (mesaj_id, yanitlayan_id, yanit, tarih) VALUES (?, ?, ?, ?)',
        [post('id'), $kisiId, post('yorum'), simdi()]);
    bildirimEkle($uye, $kisiId, '81', '0', post('yorum'));
    return '1';
}
