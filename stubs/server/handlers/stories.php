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
