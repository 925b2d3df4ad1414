<?php
// Server replacement (a stand-in for the app's own server): discover and the lists: the poem
// types, a tag's poems, the type, tag, main and quote lists, daily popular, favourites, editor's
// choice, the poem and the poet of the day and of the week, and the poet ranking. Every list of
// records answers the records as siirSatiri() builds them for the member looking; the windows
// "today" and "this week" start at midnight and at Monday midnight, server time.

// What separates the ranking from the member's own rank in getRanksHediyeliG's reply (Rank
// splits the reply at it).
const SIRA_AYRACI = '1869321121';

/**
 * The poem types with how many records each has (DiscoverTelriza; SiirDeneme's type list):
 * kisi_id_telriza, token. {"poemiyaSiirTipleri":[{siir_tip_id, siir_tip, siir_tip_ing, siir_sayi}]};
 * "0" for a bad session.
 */
function getDiscoverTelrizaG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT t.*, (SELECT COUNT(*) FROM siirler WHERE siir_tip = t.siir_tip) AS siir_sayi FROM siir_tipleri t ORDER BY t.id') as $t) {
        $satirlar[] = array_map('strval', [
            'siir_tip_id' => $t['id'],
            'siir_tip' => $t['siir_tip'],
            'siir_tip_ing' => $t['siir_tip_ing'],
            'siir_sayi' => $t['siir_sayi'],
        ]);
    }
    return ['poemiyaSiirTipleri' => $satirlar];
}

/**
 * A tag's poems, ranked (DiscoverNewSonrasi, from DiscoverNew's tag cards): kisi_id_telriza,
 * token, label (the tag, without "#"). The records carrying it as one of their three labels (any
 * case), most liked first, then most read, then newest: {"telriza":[...]} (the screen numbers
 * them #1, #2 ...). "0" for a bad session or when no record carries it.
 */
function discoverNewSS()
{
    $kisiId = post('kisi_id_telriza');
    $etiket = kucukHarf(ltrim(trim(post('label')), '#'));
    if (!oturumGecerli($kisiId, post('token')) || $etiket === '') {
        return '0';
    }
    db()->sqliteCreateFunction('kucuk', 'kucukHarf', 1);
    return siirListesi("SELECT s.id FROM siirler s WHERE :e IN (kucuk(s.first_label), kucuk(s.second_label), kucuk(s.third_label))
        ORDER BY (SELECT COUNT(*) FROM begeniler WHERE siir_id = s.id) DESC, (SELECT COUNT(*) FROM okumalar WHERE siir_id = s.id) DESC,
        s.saat DESC, s.id DESC", [':e' => $etiket], $kisiId);
}

/**
 * The poems of one type, newest first (DiscoverSiirler, from DiscoverTelriza's type list, the
 * feed's type label and the screens that lead back to it): siir_tip (the type's name in either
 * language), kisi_id_telriza, token. {"telriza":[...]}; "0" for a bad session or when the type has
 * none (the screen then says there are none yet).
 */
function getSiirlerTipHizliGSesY()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token')) || trim(post('siir_tip')) === '') {
        return '0';
    }
    return siirListesi("SELECT id FROM siirler WHERE siirsoz = '0' AND (siir_tip = :t OR siir_tip_ing = :t)
        ORDER BY saat DESC, id DESC", [':t' => trim(post('siir_tip'))], $kisiId);
}

/**
 * Discover's main list, the newest poems of every type (DiscoverAnaSiirler): kisi_id_telriza,
 * token (siir_tip when a screen leads back with one; this list does not filter on it). Each record
 * also carries hikayeGorulduMu: '1' when the member saw the poet's newest story (the row then
 * opens no story). {"telriza":[...]}; "0" for a bad session or when there are none.
 */
function getSiirlerAnaHizliGSesY()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $cevap = siirListesi("SELECT id FROM siirler WHERE siirsoz = '0' ORDER BY saat DESC, id DESC", [], $kisiId);
    if (is_array($cevap)) {
        foreach ($cevap['telriza'] as &$s) {
            $h = aktifHikayeler($s['kisi_id_telriza'])[0] ?? null;
            $s['hikayeGorulduMu'] = $h && satir('SELECT 1 FROM hikaye_gorulmeler WHERE hikaye_id = ? AND kisi_id = ?', [$h['id'], $kisiId]) ? '1' : '0';
        }
    }
    return $cevap;
}

/**
 * Discover's tags list, the newest poems that carry a label (DiscoverEtiketler): kisi_id_telriza,
 * token. {"telriza":[...]}; "0" for a bad session or when there are none.
 */
function getSiirlerEtiketliHizliGSesY()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    return siirListesi("SELECT id FROM siirler WHERE siirsoz = '0' AND (first_label != '' OR second_label != '' OR third_label != '')
        ORDER BY saat DESC, id DESC", [], $kisiId);
}

/**
 * The quotes, newest first (Sozler, from the feed): kisi_id_telriza, token. {"telriza":[...]}; "0"
 * for a bad session or when there are none.
 */
function getSozlerHizliGSesY()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    return siirListesi("SELECT id FROM siirler WHERE siirsoz = '1' ORDER BY saat DESC, id DESC", [], $kisiId);
}

/**
 * Daily popular (GunlukPopular, from the drawer): kisi_id_telriza, token, dil. The records in that
 * language liked today, the most liked today first, then the most read today, then newest; each
 * also carries takipediliyormu, '1' when the member follows its poet. {"telriza":[...]} (empty when
 * none); "0" for a bad session.
 */
function getGunlukPopularRSS()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $gun = pencereBasi(false);
    $cevap = siirListesi("SELECT s.id FROM siirler s WHERE s.dil = :dil
            AND EXISTS (SELECT 1 FROM begeniler WHERE siir_id = s.id AND tarih >= :gun)
        ORDER BY (SELECT COUNT(*) FROM begeniler WHERE siir_id = s.id AND tarih >= :gun) DESC,
            (SELECT COUNT(*) FROM okumalar WHERE siir_id = s.id AND tarih >= :gun) DESC, s.saat DESC, s.id DESC",
        [':dil' => post('dil', 'tr'), ':gun' => $gun], $kisiId);
    $satirlar = is_array($cevap) ? $cevap['telriza'] : [];
    foreach ($satirlar as &$s) {
        $s['takipediliyormu'] = satir("SELECT 1 FROM takipler WHERE takip_eden = ? AND takip_edilen = ? AND durum = '1'",
            [$kisiId, $s['kisi_id_telriza']]) ? '1' : '0';
    }
    return ['telriza' => $satirlar];
}

/**
 * The member's favourites (Favoriler, from the drawer), the last one he added first:
 * kisi_id_telriza, token. {"telriza":[...]}; "0" for a bad session or when he has none (the screen
 * then says he has none yet).
 */
function getFavRSS()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    return siirListesi('SELECT s.id FROM favoriler f JOIN siirler s ON s.id = f.siir_id WHERE f.kisi_id = :k
        ORDER BY f.tarih DESC, f.rowid DESC', [':k' => $kisiId], $kisiId);
}

/**
 * Editor's choice (EditorSecimi, from the drawer and the editor's-pick push): kisi_id_telriza,
 * dil, token. The record in that language that an editor picked last (editorunSecimiYolla), the one
 * the screen shows: {"telriza":[it]} (empty before any pick); "0" for a bad session.
 */
function editorSecimiHediyeliGSes()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $cevap = siirListesi('SELECT s.id FROM editor_secimleri e JOIN siirler s ON s.id = e.siir_id WHERE s.dil = :dil
        ORDER BY e.tarih DESC, e.rowid DESC', [':dil' => post('dil', 'tr')], $kisiId, 1);
    return is_array($cevap) ? $cevap : ['telriza' => []];
}

/**
 * The poem of the day (GununSiiri, from the drawer; shown first): kisi_id_telriza, dil, token. The
 * record in that language liked most today, then read most today, then the newest:
 * {"telriza":[it]} (the screen shows one; empty when nothing was liked or read today); "0" for a
 * bad session.
 */
function gununSiiriHediyeliGSesYW()
{
    return enCokSiir(false);
}

/** The poem of the week (GununSiiri's switch): the keys and the reply of the poem of the day, for this week. */
function haftaninSiiriYW()
{
    return enCokSiir(true);
}

/**
 * The poet of the day (GununSairi, from the drawer; shown first): kisi_id_telriza, dil, token. The
 * member whose records in that language were liked most today, then read most today:
 * {"telriza":[{kisi_id, kisi_isim, gunluksiir (his records shared today), gunlukokunma (their reads
 * today), gunlukbegeni (their likes today), tuylevel (his feather), aktifmi, hediye (the newest gift
 * to one of his records, '1' and its id; else '0', '0')}]} (empty when nothing was liked or read
 * today); "0" for a bad session.
 */
function gununSairiHediyeliG()
{
    return enCokSair(false);
}

/** The poet of the week (GununSairi's switch): the keys and the reply of the poet of the day, for this week. */
function getHaftaninSairi()
{
    return enCokSair(true);
}

/**
 * The poet ranking (Rank, from the drawer and from profiles): kisi_id, dil, token. The members
 * with records in that language, the most read first (reads of those records), then the one with
 * more records, then the earlier member; at most AKIS_SINIRI:
 * {"poeticusers":[{isim, siir_sayi, gorulme, idgelen, hediye, aktifmi (as the poet of the day)}]},
 * then SIRA_AYRACI and the member's own place in that order (one past the last for a member with
 * none). A bad session gets no one and the place "0" (the screen splits every reply at
 * SIRA_AYRACI, so a plain "0" would stop it).
 */
function getRanksHediyeliG()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return json_encode(['poeticusers' => []]) . SIRA_AYRACI . '0';
    }
    $sairler = sorgu('SELECT s.kisi_id, u.isim, COUNT(*) AS siir_sayi,
            (SELECT COUNT(*) FROM okumalar o JOIN siirler k ON k.id = o.siir_id WHERE k.kisi_id = s.kisi_id AND k.dil = :dil) AS gorulme
        FROM siirler s JOIN uyeler u ON u.id = s.kisi_id WHERE s.dil = :dil
        GROUP BY s.kisi_id ORDER BY gorulme DESC, siir_sayi DESC, s.kisi_id', [':dil' => post('dil', 'tr')])->fetchAll();
    return siralamaCevabi($sairler, $kisiId, (string) (count($sairler) + 1));
}
