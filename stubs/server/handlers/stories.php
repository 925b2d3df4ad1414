<?php
// Server replacement (a stand-in for the app's own server): stories: the strip over the main feed.

/**
 * The member's strip (MainActivity.hikayeleriAl): kisi_id, token. One entry a member with a story
 * of the last 24 hours (hikayeSatiri()): the member himself first, then the members he follows,
 * newest story first; 20 at most (the strip's slots), and never fewer than two, padded with empty
 * entries (the strip reads the first two in any case). {"telrizaHikayeler":[...]}; "0" for a bad
 * session (no strip).
 */
function hikayeleriAlMainY()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $kisiler = sorgu("SELECT h.kisi_id FROM hikayeler h
        WHERE h.baslangic > :sinir AND (h.kisi_id = :k
            OR h.kisi_id IN (SELECT takip_edilen FROM takipler WHERE takip_eden = :k AND durum = '1'))
        GROUP BY h.kisi_id ORDER BY h.kisi_id = :k DESC, MAX(h.baslangic) DESC LIMIT 20",
        [':k' => $kisiId, ':sinir' => date('Y-m-d H:i:s', time() - 86400)])->fetchAll(PDO::FETCH_COLUMN);
    return ['telrizaHikayeler' => hikayeSeridi($kisiler, $kisiId)];
}

/**
 * The guest's strip: kisi_id ("123123"), dil, token (empty). Every member with a story of the last
 * 24 hours, newest first, seen by nobody; the same shape and limits.
 */
function hikayeleriAlMainGuest()
{
    $kisiler = sorgu('SELECT kisi_id FROM hikayeler WHERE baslangic > ? GROUP BY kisi_id ORDER BY MAX(baslangic) DESC LIMIT 20',
        [date('Y-m-d H:i:s', time() - 86400)])->fetchAll(PDO::FETCH_COLUMN);
    return ['telrizaHikayeler' => hikayeSeridi($kisiler, '')];
}

/**
 * A member's story full screen from the main strip, Discover, DiscoverNew and Profiller
 * (FotoFragmentHikaye*Goster): kisi_id_telriza (the viewer), other_user (the owner), token.
 * {"telrizaHikayeler":[hikayeKaydi()...]}, the owner's stories of the last 24 hours oldest first:
 * the screen shows the last one. "0" when he has none (or for a bad session): nothing is shown.
 */
function getHikayeMain()
{
    $bakan = post('kisi_id_telriza');
    if (!oturumGecerli($bakan, post('token'))) {
        return '0';
    }
    $kayitlar = array_map(fn($h) => hikayeKaydi($h, $bakan), array_reverse(aktifHikayeler(post('other_user'))));
    return $kayitlar ? ['telrizaHikayeler' => $kayitlar] : '0';
}

/**
 * A member's story from his profile (FotoFragmentKisiHikGor): the keys and the reply of
 * getHikayeMain; an empty array when he has none, as the screen reads no "0".
 */
function getHikayelerKisi()
{
    $bakan = post('kisi_id_telriza');
    if (!oturumGecerli($bakan, post('token'))) {
        return '0';
    }
    return ['telrizaHikayeler' => array_map(fn($h) => hikayeKaydi($h, $bakan), array_reverse(aktifHikayeler(post('other_user'))))];
}

/**
 * The member's own stories (FotoFragmentKendiHikayeniGor): kisi_id_telriza, token. The shape of
 * getHikayeMain, oldest first (the screen shows, counts and deletes the last); "0" for a bad
 * session.
 */
function getHikayelerKendin()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    return ['telrizaHikayeler' => array_map(fn($h) => hikayeKaydi($h, $kisiId), array_reverse(aktifHikayeler($kisiId)))];
}

/**
 * Counts a view once the story is shown: kisi_id (the viewer), hikaye_id. The app sends no token.
 * One row a member and story; the owner's own look and a story past its 24 hours are not counted.
 * "1" counted, "0" not (the reply is not read).
 */
function hikayeOkumaEkle()
{
    $kisiId = post('kisi_id');
    $h = aktifHikaye(post('hikaye_id'));
    if ($h === null || (string) $h['kisi_id'] === $kisiId || satir('SELECT 1 FROM uyeler WHERE id = ?', [$kisiId]) === null) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO hikaye_gorulmeler (hikaye_id, kisi_id, tarih) VALUES (?, ?, ?)', [$h['id'], $kisiId, simdi()]);
    return '1';
}

/**
 * Likes a story, or takes the like back (the same call toggles): kisi_id_telriza, other_user_id
 * (the owner), hikaye_id, isim, token. "1" liked, "2" taken back, "0" refused (bad session, a story
 * past its 24 hours or one's own). The reply is not read: the heart turns at once.
 */
function begenHikaye()
{
    $kisiId = post('kisi_id_telriza');
    $h = aktifHikaye(post('hikaye_id'));
    if (!oturumGecerli($kisiId, post('token')) || $h === null || (string) $h['kisi_id'] === $kisiId) {
        return '0';
    }
    if (sorgu('DELETE FROM hikaye_begeniler WHERE hikaye_id = ? AND kisi_id = ?', [$h['id'], $kisiId])->rowCount() > 0) {
        return '2';
    }
    sorgu('INSERT INTO hikaye_begeniler (hikaye_id, kisi_id, tarih) VALUES (?, ?, ?)', [$h['id'], $kisiId, simdi()]);
    return '1';
}

/**
 * A reply to a story, which reaches the owner as a private message (mesajlar, which the
 * conversations list): kisi_id (the sender), karsi_taraf (the owner), msg (the story-reply prefix
 * and the text), saat, sagsol, konusma_id, isim, token. Only between members who follow each other
 * (the story screens show the reply box only then, arkmi "1") and neither blocked the other.
 * "1" sent, "0" refused (the reply is not read).
 */
function sendMFotosuzG()
{
    $kisiId = post('kisi_id');
    $alici = post('karsi_taraf');
    if (!oturumGecerli($kisiId, post('token')) || trim(post('msg')) === '' || $alici === $kisiId
        || !karsilikliTakipMi($kisiId, $alici) || engelliMi($kisiId, $alici)) {
        return '0';
    }
    sorgu('INSERT INTO mesajlar (gonderen_id, alici_id, mesaj, tarih) VALUES (?, ?, ?, ?)', [$kisiId, $alici, post('msg'), simdi()]);
    return '1';
}

/**
 * Who viewed a story, for its owner: kisi_id_telriza, hikaye_id, token.
 * {"telrizaHikayeGoruntulenmeler":[{kisi_id_telriza, isim_nick}]}, newest view first; "0" for a bad
 * session or a story that is not his.
 */
function hikayeGoruntulenmelerAl()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))
        || satir('SELECT 1 FROM hikayeler WHERE id = ? AND kisi_id = ?', [post('hikaye_id'), $kisiId]) === null) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT u.id, u.isim FROM hikaye_gorulmeler g JOIN uyeler u ON u.id = g.kisi_id
            WHERE g.hikaye_id = ? ORDER BY g.tarih DESC, g.rowid DESC', [post('hikaye_id')]) as $u) {
        $satirlar[] = ['kisi_id_telriza' => (string) $u['id'], 'isim_nick' => $u['isim']];
    }
    return ['telrizaHikayeGoruntulenmeler' => $satirlar];
}

/**
 * Deletes a story of the member's (FotoFragmentKendiHikayeniGor): kisi_id, hikaye_id, token. Its
 * likes, views and photo go with it. "1" deleted, "0" refused (bad session, not his).
 */
function hikayeSil()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))
        || sorgu('DELETE FROM hikayeler WHERE id = ? AND kisi_id = ?', [post('hikaye_id'), $kisiId])->rowCount() === 0) {
        return '0';
    }
    sorgu('DELETE FROM hikaye_begeniler WHERE hikaye_id = ?', [post('hikaye_id')]);
    sorgu('DELETE FROM hikaye_gorulmeler WHERE hikaye_id = ?', [post('hikaye_id')]);
    dosyaSil(hikayeYolu($kisiId, post('hikaye_id')));
    return '1';
}

/**
 * Makes a story (FotoFragmentCreateStoryMain, FotoFragmentCreateStory: an HttpClient multipart of
 * string parts): name (the member's id), token, image (the framed photo as Base64 JPEG). The photo
 * is stored at hikayeYolu(), where the story screens load it, and shown for 24 hours. "1" made,
 * "0" refused (bad session, not a JPEG).
 */
function addHikaye()
{
    $kisiId = post('name');
    $resim = base64_decode(post('image'), true);
    if (!oturumGecerli($kisiId, post('token')) || $resim === false || (@getimagesizefromstring($resim)[2] ?? 0) !== IMAGETYPE_JPEG) {
        return '0';
    }
    sorgu('INSERT INTO hikayeler (kisi_id, baslangic) VALUES (?, ?)', [$kisiId, simdi()]);
    dosyaKaydet(hikayeYolu($kisiId, db()->lastInsertId()), $resim);
    return '1';
}
