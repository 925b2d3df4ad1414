<?php
// Server replacement (a stand-in for the app's own server): the main feed, the guest feed, the feed search and reads.

/**
 * The member feed (MainActivity.KayitlariAl): kisi_id_telriza, dil, token. The records in the
 * app's language and the reposts of them, newest first, each as siirSatiri() for this member:
 * {"telriza":[...]} (an empty array when there are none, so pull-to-refresh still gets set up).
 * "0" for a bad session: the app then shows nothing.
 */
function getSiirlerRSN()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $ogeler = sorgu("SELECT id AS siir_id, 0 AS repoem_kisi_id, '' AS repoem_saat, saat AS zaman, 0 AS sira FROM siirler WHERE dil = :dil
        UNION ALL
        SELECT r.siir_id, r.kisi_id, r.tarih, r.tarih, r.id FROM repoemler r JOIN siirler s ON s.id = r.siir_id WHERE s.dil = :dil
        ORDER BY zaman DESC, sira DESC, siir_id DESC LIMIT " . AKIS_SINIRI, [':dil' => post('dil', 'tr')])->fetchAll();
    $satirlar = [];
    foreach ($ogeler as $o) {
        $satirlar[] = siirSatiri((string) $o['siir_id'], $kisiId, (string) $o['repoem_kisi_id'], $o['repoem_saat']);
    }
    return ['telriza' => $satirlar];
}

/**
 * The guest feed (MainActivity.KayitlariAlGuest): kisi_id_telriza (always the guest id "123123"),
 * dil. The records in that language, newest first, without reposts and seen by nobody (the
 * member flags are all "0").
 */
function getSiirlerHediyeliSesYEVWERSN()
{
    $ogeler = sorgu('SELECT id FROM siirler WHERE dil = ? ORDER BY saat DESC, id DESC LIMIT ' . AKIS_SINIRI,
        [post('dil', 'tr')])->fetchAll();
    $satirlar = [];
    foreach ($ogeler as $o) {
        $satirlar[] = siirSatiri((string) $o['id'], '');
    }
    return ['telriza' => $satirlar];
}

/**
 * The feed filter (MainActivity.showFilterAlert): kisi_id_telriza, dil, token, state, siir. siir
 * (when not empty) must stand in the title, the text or a label. state is the code the dialog
 * builds from its boxes: the sorts it names (likes, then views, then comments) and whether only
 * records with a voice recording or only video records count:
 *   1 likes, 2 views, 3 comments, 4 voice, 5 video, 6 likes+views, 7 likes+comments,
 *   8 likes+voice, 9 likes+video, 10 likes+views+comments, 11 likes+views+voice,
 *   12 likes+views+video, 13 likes+views+comments+voice, 14 likes+views+comments+video,
 *   15 views+comments, 16 views+voice, 17 views+video, 18 comments+voice, 19 comments+video,
 *   20 likes+comments+voice, 21 likes+comments+video, 22 the text alone.
 * Ties and the rest go newest first. The reply is the member feed's; "0" for a bad session or an
 * unknown state.
 */
function getSiirlerSearchedWERSN()
{
    $kisiId = post('kisi_id_telriza');
    $durumlar = [
        '1' => ['begeni'], '2' => ['okuma'], '3' => ['cevap'], '4' => ['', 'ses'], '5' => ['', 'video'],
        '6' => ['begeni', 'okuma'], '7' => ['begeni', 'cevap'], '8' => ['begeni', 'ses'], '9' => ['begeni', 'video'],
        '10' => ['begeni', 'okuma', 'cevap'], '11' => ['begeni', 'okuma', 'ses'], '12' => ['begeni', 'okuma', 'video'],
        '13' => ['begeni', 'okuma', 'cevap', 'ses'], '14' => ['begeni', 'okuma', 'cevap', 'video'],
        '15' => ['okuma', 'cevap'], '16' => ['okuma', 'ses'], '17' => ['okuma', 'video'],
        '18' => ['cevap', 'ses'], '19' => ['cevap', 'video'], '20' => ['begeni', 'cevap', 'ses'],
        '21' => ['begeni', 'cevap', 'video'], '22' => [''],
    ];
    if (!oturumGecerli($kisiId, post('token')) || !isset($durumlar[post('state')])) {
        return '0';
    }
    $kosullar = ['s.dil = :dil'];
    $degerler = [':dil' => post('dil', 'tr')];
    $siralama = [];
    $sesli = $videolu = false;
    foreach ($durumlar[post('state')] as $d) {
        if ($d === 'ses') {
            $sesli = true;
        } elseif ($d === 'video') {
            $videolu = true;
        } elseif ($d !== '') {
            $siralama[] = "$d DESC";
        }
    }
    if (trim(post('siir')) !== '') {
        $kosullar[] = "(s.baslik LIKE :q ESCAPE '\\' OR s.siir LIKE :q ESCAPE '\\' OR s.first_label LIKE :q ESCAPE '\\'
            OR s.second_label LIKE :q ESCAPE '\\' OR s.third_label LIKE :q ESCAPE '\\')";
        $degerler[':q'] = '%' . addcslashes(trim(post('siir')), '%_\\') . '%';
    }
    $siralama[] = 's.saat DESC';
    $siralama[] = 's.id DESC';
    // A recording or a video may be a stored file (sesKaydi, videoAdi), so the voice and video
    // choices are applied to the rows found.
    $ogeler = sorgu('SELECT s.id, s.kayityolu, s.videoCheck,
            (SELECT COUNT(*) FROM begeniler WHERE siir_id = s.id) AS begeni,
            (SELECT COUNT(*) FROM okumalar WHERE siir_id = s.id) AS okuma,
            (SELECT COUNT(*) FROM yorumlar WHERE siir_id = s.id) AS cevap
        FROM siirler s WHERE ' . implode(' AND ', $kosullar) . ' ORDER BY ' . implode(', ', $siralama)
        . ($sesli || $videolu ? '' : ' LIMIT ' . AKIS_SINIRI), $degerler)->fetchAll();
    $satirlar = [];
    foreach ($ogeler as $o) {
        if (count($satirlar) < AKIS_SINIRI && (!$sesli || sesKaydi($o) !== '') && (!$videolu || videoAdi($o) !== '0')) {
            $satirlar[] = siirSatiri((string) $o['id'], $kisiId);
        }
    }
    return ['telriza' => $satirlar];
}

/**
 * A member read a record (MainActivity.onEnter, as its card comes into view): kisi_id,
 * hangi_siir, other_user (the record's owner), token. One read a member: the row gives "okuma" and
 * "okundumu". The reply is not read.
 */
function okumaEkleinsertGY()
{
    if (!oturumGecerli(post('kisi_id'), post('token')) || !satir('SELECT 1 FROM siirler WHERE id = ?', [post('hangi_siir')])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO okumalar (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [post('hangi_siir'), post('kisi_id'), simdi()]);
    return '1';
}
