<?php
// Server replacement (a stand-in for the app's own server): poem contests and duels (SiirYarismasi,
// SiirPaylasYarisma, YarismaMini, Duellolar, DuellolarKazanan, DuelKisiAra, the duel poem pages,
// Notiler's duel invitation, RanksDuello).

// SiirYarismasi splits getYarismaSiirlerYRS's reply at this.
const YARISMA_AYRACI = '81662';

/**
 * The poem contest (SiirYarismasi): kisi_id_telriza, token. Parts joined by YARISMA_AYRACI:
 * - while a contest runs: its entries, {"telriza":[...]} (siirSatiri() for the member, with rank
 *   its place: the most stars first, ties to the earlier entry), or "3" when it has none yet; the
 *   contest's id; the member's own place, "-" without an entry; its topic.
 * - when none runs: "0"; the placings of the contest that ended last, {"telriza":[...]} (the same
 *   rows, first place first; empty when no entry got a star); its id; the member's place in it or
 *   "-"; its topic.
 * - "0" alone when no contest ever ran.
 * A bad session is answered as to a member with no rows of his own.
 */
function getYarismaSiirlerYRS()
{
    $kisiId = post('kisi_id_telriza');
    $bakan = oturumGecerli($kisiId, post('token')) ? $kisiId : '';
    yarismalariSonuclandir();
    $yarisma = suregelenYarisma();
    $bitti = $yarisma === null;
    if ($bitti) {
        $yarisma = satir('SELECT * FROM yarismalar WHERE bitis < ? ORDER BY bitis DESC, id DESC LIMIT 1', [simdi()]);
        if ($yarisma === null) {
            return '0';
        }
    }
    $siralama = yarismaSiralamasi((string) $yarisma['id']);
    $kendi = '-';
    foreach ($siralama as $i => $g) {
        if ($bakan !== '' && $g['kisi_id'] === $bakan) {
            $kendi = (string) ($i + 1);
        }
    }
    $satirlar = [];
    $kunye = YARISMA_AYRACI . $yarisma['id'] . YARISMA_AYRACI . $kendi . YARISMA_AYRACI . $yarisma['baslik'];
    if ($bitti) {
        foreach (sorgu('SELECT siir_id, derece FROM yarisma_dereceleri WHERE yarisma_id = ? ORDER BY derece', [$yarisma['id']]) as $d) {
            $s = siirSatiri((string) $d['siir_id'], $bakan);
            if ($s !== null) {
                $satirlar[] = $s + ['rank' => (string) $d['derece']];
            }
        }
        return '0' . YARISMA_AYRACI . json_encode(['telriza' => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) . $kunye;
    }
    foreach (array_slice($siralama, 0, AKIS_SINIRI) as $i => $g) {
        $satirlar[] = siirSatiri($g['id'], $bakan) + ['rank' => (string) ($i + 1)];
    }
    return ($satirlar ? json_encode(['telriza' => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) : '3') . $kunye;
}

/**
 * Whether the member may enter the running contest (SiirYarismasi's "Yarışmaya katıl"): kisi_id
 * (the app sends no token). "1" he has the YARISMA_UCRETI coins an entry costs (then the entry page
 * opens); "0" he has not (then a rewarded video is offered, videopcoinkazanyarisma); "2" he placed
 * in a contest that ended less than YARISMA_BEKLEME ago (the screen tells him so, whether a contest
 * runs or not). Otherwise nothing (an empty reply, which the screen passes over) when no contest
 * runs.
 */
function checkPcoinYarismaY()
{
    $kisiId = post('kisi_id');
    if (yarismaBeklemesiVarMi($kisiId)) {
        return '2';
    }
    if (suregelenYarisma() === null) {
        return '';
    }
    return pcoinBakiye($kisiId) >= YARISMA_UCRETI ? '1' : '0';
}

/**
 * The rewarded video of SiirYarismasi, watched (its reward, or its failing to load): kisi_id,
 * izleme "1", token. Earns YARISMA_UCRETI coins, what an entry costs, once a member and running
 * contest. "1" earned; "0" for a bad session, no running contest, or a second video for it. The
 * app does not read the reply.
 */
function videopcoinkazanyarisma()
{
    $kisiId = post('kisi_id');
    $yarisma = suregelenYarisma();
    if (!oturumGecerli($kisiId, post('token')) || post('izleme') !== '1' || $yarisma === null) {
        return '0';
    }
    $st = sorgu('INSERT OR IGNORE INTO yarisma_videolari (yarisma_id, kisi_id, tarih) VALUES (?, ?, ?)', [$yarisma['id'], $kisiId, simdi()]);
    if ($st->rowCount() === 0) {
        return '0';
    }
    pcoinHareketi($kisiId, YARISMA_UCRETI, 'yarisma videosu');
    return '1';
}

/**
 * A contest entry (SiirPaylasYarisma): kisi_id_telriza, token, yarismaid, baslik, siir, baslikg,
 * siirg, dil. Stored as a record with yarismaid and is_yarisma_siir "1", which the feeds then show;
 * it costs YARISMA_UCRETI coins. "1" entered; "0" for a bad session, an empty text, a contest that
 * is not running, a second entry of the member in the same contest, too few coins, or a member who
 * placed in a contest that ended less than YARISMA_BEKLEME ago.
 */
function siirPaylasYarismaG()
{
    $kisiId = post('kisi_id_telriza');
    $yarisma = post('yarismaid');
    if (!oturumGecerli($kisiId, post('token')) || trim(post('siir')) === ''
        || !satir('SELECT 1 FROM yarismalar WHERE id = ? AND baslangic <= ? AND bitis >= ?', [$yarisma, simdi(), simdi()])
        || satir("SELECT 1 FROM siirler WHERE kisi_id = ? AND yarismaid = ? AND is_yarisma_siir = '1'", [$kisiId, $yarisma])
        || pcoinBakiye($kisiId) < YARISMA_UCRETI || yarismaBeklemesiVarMi($kisiId)) {
        return '0';
    }
    siirEkle($kisiId, [
        'baslik' => post('baslik'),
        'siir' => post('siir'),
        'baslikg' => post('baslikg', 'sol'),
        'siirg' => post('siirg', 'sol'),
        'dil' => post('dil') !== '' ? post('dil') : 'tr',
        'yarismaid' => $yarisma,
        'is_yarisma_siir' => '1',
    ]);
    pcoinHareketi($kisiId, -YARISMA_UCRETI, 'yarisma katilimi');
    return '1';
}

/**
 * The day's mini contest (YarismaMini): kisi_id, dil, token. The members who shared poems in that
 * language today, the most poems first, then the one who got there first:
 * {"poeticusers":[{isim, siir_sayi (today's poems), idgelen, tuy (level feather, seviyeTuyu),
 * ozeltuy (chosen feather, "0" none)}]} for the first MINI_YARISMA_SIRASI, then SIRA_AYRACI, the
 * member's own place ("-" with no poem today), SIRA_AYRACI and his count today. A bad session gets
 * no one, "-" and "0" (the screen splits every reply).
 */
function getMiniYarisma()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return json_encode(['poeticusers' => []]) . SIRA_AYRACI . '-' . SIRA_AYRACI . '0';
    }
    $sairler = sorgu("SELECT s.kisi_id, u.isim, u.tuy, COUNT(*) AS siir_sayi, MAX(s.saat) AS son,
            (SELECT COUNT(*) FROM siirler WHERE kisi_id = s.kisi_id) AS toplam
        FROM siirler s JOIN uyeler u ON u.id = s.kisi_id
        WHERE s.siirsoz = '0' AND s.dil = ? AND s.saat >= ?
        GROUP BY s.kisi_id ORDER BY siir_sayi DESC, son, s.kisi_id", [post('dil', 'tr'), pencereBasi(false)])->fetchAll();
    $satirlar = [];
    $kendi = '-';
    $kendiSayi = '0';
    foreach ($sairler as $i => $s) {
        if ((string) $s['kisi_id'] === $kisiId) {
            $kendi = (string) ($i + 1);
            $kendiSayi = (string) $s['siir_sayi'];
        }
        if ($i < MINI_YARISMA_SIRASI) {
            $satirlar[] = array_map('strval', [
                'isim' => $s['isim'],
                'siir_sayi' => $s['siir_sayi'],
                'idgelen' => $s['kisi_id'],
                'tuy' => seviyeTuyu((int) $s['toplam']),
                'ozeltuy' => $s['tuy'],
            ]);
        }
    }
    return json_encode(['poeticusers' => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES)
        . SIRA_AYRACI . $kendi . SIRA_AYRACI . $kendiSayi;
}

/**
 * The duels (Duellolar): kisi_id_telriza, token. The duels answered, running and over, the latest
 * started first, as duelloListesi() gives them.
 */
function getDuels()
{
    return duelloListesi("durum IN ('suruyor', 'bitti')", 'baslangic DESC, id DESC');
}

/**
 * The duels that ended with a winner (DuellolarKazanan): kisi_id_telriza, token. The latest ended
 * first, as duelloListesi() gives them.
 */
function getDuelsKazanan()
{
    return duelloListesi("durum = 'bitti' AND kazanan <> 0", 'bitis DESC, id DESC');
}

/**
 * A like of a duel poem, or taking it back (Duellolar's hearts): kisi_id_telriza, hangi_siir,
 * toplam_begeni_icin_kisiidal (its poet) and diger_duel_siir_id (the other side's poem), token; the
 * poet and the other side are read from the stored duel. A member likes one side of a duel: a new
 * like tells the poet (99), taking it back withdraws that. "1" liked, "2" taken back, "0" refused:
 * a bad session, no such poem, a duel not running (waiting for its answer or over), one's own poem,
 * a poet in a block with the member, or a like of the other side already there. The app does not
 * read the reply.
 */
function BegenD()
{
    $kisiId = post('kisi_id_telriza');
    $siirId = post('hangi_siir');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    duellolariBitir();
    $s = satir('SELECT ds.id, ds.kisi_id, ds.duello_id, d.durum, d.siir_konusu FROM duello_siirleri ds
        JOIN duellolar d ON d.id = ds.duello_id WHERE ds.id = ?', [$siirId]);
    if ($s === null || $s['durum'] !== 'suruyor' || (string) $s['kisi_id'] === $kisiId) {
        return '0';
    }
    $sair = (string) $s['kisi_id'];
    if (sorgu('DELETE FROM duello_begenileri WHERE siir_id = ? AND kisi_id = ?', [$siirId, $kisiId])->rowCount() > 0) {
        sorgu("DELETE FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ? AND tip = '99' AND hangi_siir = ?", [$sair, $kisiId, $siirId]);
        return '2';
    }
    if (engelliMi($kisiId, $sair) || satir('SELECT 1 FROM duello_begenileri b JOIN duello_siirleri ds ON ds.id = b.siir_id
            WHERE ds.duello_id = ? AND b.kisi_id = ?', [$s['duello_id'], $kisiId])) {
        return '0';
    }
    sorgu('INSERT INTO duello_begenileri (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [$siirId, $kisiId, simdi()]);
    bildirimEkle($sair, $kisiId, '99', $siirId, $s['siir_konusu']);
    return '1';
}

/**
 * Who liked a duel poem (Duellolar, DuellolarKazanan): kisi_id_telriza, hangi_siir, token, newest
 * first: {"telrizaBegenenler":[{kisi_id_begenen, kisi_isim_begenen}]}. "0" for a bad session.
 */
function BegenenlerAlD()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return begenenSatirlari(sorgu('SELECT kisi_id FROM duello_begenileri WHERE siir_id = ? ORDER BY tarih DESC, rowid DESC',
        [post('hangi_siir')])->fetchAll(PDO::FETCH_COLUMN));
}

/**
 * The opponent search (DuelKisiAra, from three letters on): kisi_id_telriza, isim, token. The
 * member search SairAra uses (SairlerAlYeniG: the asker himself and members in a block with him
 * are left out), with its reply: {"poeticusers":[{isim, cumle, kisi_id_gelen, tuy, ozeltuy}]},
 * "NOMESSAGE" when none matches, "0" for a bad session.
 */
function SairlerAlYeniGD()
{
    return SairlerAlYeniG();
}

/**
 * A duel poem with its wallpaper (CreateWallpaperPageDuel, CreateWallpaperPageDuelNoti):
 * kisi_id_telriza, token, karsi_taraf (the other member), duel_id, baslik, siir, siir_konusu, dil,
 * wallpaper (the picture, a Base64 JPEG, stored at telriza/telrizaPhotosWallpaperDuel/<id>/<id>.jpg).
 * - duel_id "": an invitation to karsi_taraf on the topic siir_konusu; he is told (98, the
 *   challenger's poem and topic), and answers with getDuelFromNoti and this, or reddetduel.
 * - duel_id an invitation from karsi_taraf to the member: his answer; the duel runs from now for
 *   DUELLO_SURESI, the challenger is told it was accepted (97) and the member's invitation becomes
 *   "the duel started" (96).
 * "1" sent; "0" refused: a bad session, an empty title or poem, no picture, a new invitation to
 * oneself, to an unknown member or one in a block with the member, with no topic, or while an
 * invitation between the two waits; an answer to no waiting invitation of karsi_taraf to him.
 */
function duelloSiirGonderG()
{
    $kisiId = post('kisi_id_telriza');
    $karsi = post('karsi_taraf');
    $resim = base64_decode(preg_replace('/\s+/', '', post('wallpaper')), true);
    if (!oturumGecerli($kisiId, post('token')) || trim(post('baslik')) === '' || trim(post('siir')) === ''
        || $resim === false || $resim === '') {
        return '0';
    }
    if (post('duel_id') === '') {
        $konu = ltrim(trim(post('siir_konusu')), '#');
        if ($karsi === $kisiId || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$karsi]) || engelliMi($kisiId, $karsi) || $konu === ''
            || satir("SELECT 1 FROM duellolar WHERE durum = 'bekliyor'
                AND ((davet_eden = ? AND davet_edilen = ?) OR (davet_eden = ? AND davet_edilen = ?))", [$kisiId, $karsi, $karsi, $kisiId])) {
            return '0';
        }
        sorgu('INSERT INTO duellolar (davet_eden, davet_edilen, siir_konusu, dil, tarih) VALUES (?, ?, ?, ?, ?)',
            [$kisiId, $karsi, $konu, post('dil') !== '' ? post('dil') : 'tr', simdi()]);
        $duello = ['id' => db()->lastInsertId(), 'siir_konusu' => $konu];
    } else {
        $duello = satir("SELECT * FROM duellolar WHERE id = ? AND durum = 'bekliyor' AND davet_eden = ? AND davet_edilen = ?",
            [post('duel_id'), $karsi, $kisiId]);
        if ($duello === null) {
            return '0';
        }
    }
    sorgu('INSERT INTO duello_siirleri (duello_id, kisi_id, baslik, siir, tarih) VALUES (?, ?, ?, ?, ?)',
        [$duello['id'], $kisiId, post('baslik'), post('siir'), simdi()]);
    $siirId = db()->lastInsertId();
    dosyaKaydet("telriza/telrizaPhotosWallpaperDuel/$siirId/$siirId.jpg", $resim);
    if (post('duel_id') === '') {
        bildirimEkle($karsi, $kisiId, '98', $siirId, $duello['siir_konusu']);
        return '1';
    }
    sorgu("UPDATE duellolar SET durum = 'suruyor', baslangic = ? WHERE id = ?", [simdi(), $duello['id']]);
    sorgu("UPDATE bildirimler SET tip = '96' WHERE kisi_id = ? AND gonderen_id = ? AND tip = '98'
        AND hangi_siir IN (SELECT id FROM duello_siirleri WHERE duello_id = ?)", [$kisiId, $karsi, $duello['id']]);
    bildirimEkle($karsi, $kisiId, '97', $siirId, $duello['siir_konusu']);
    return '1';
}

/**
 * The invitation a duel notification is about (CreateWallpaperPoemDuelNoti, from Notiler's
 * invitation): karsi_taraf (the challenger), kisi_id_telriza, token. The invitation of karsi_taraf
 * to the member still waiting for its answer: {"telrizaDuelloari":[{siir_konusu, duel_id}]}; "0"
 * when there is none (answered, refused) or for a bad session.
 */
function getDuelFromNoti()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $d = satir("SELECT id, siir_konusu FROM duellolar WHERE durum = 'bekliyor' AND davet_eden = ? AND davet_edilen = ?
        ORDER BY id DESC LIMIT 1", [post('karsi_taraf'), $kisiId]);
    return $d === null ? '0' : ['telrizaDuelloari' => [['siir_konusu' => $d['siir_konusu'], 'duel_id' => (string) $d['id']]]];
}

/**
 * Refusing a duel invitation (Notiler's refuse on it): karsi_taraf (the challenger),
 * kisi_id_telriza, isim (the member's nick), token. The invitation of karsi_taraf to the member
 * ends, refused, with its notification. "1" refused; "0" for a bad session or no waiting
 * invitation. The app does not read the reply.
 */
function reddetduel()
{
    $kisiId = post('kisi_id_telriza');
    $karsi = post('karsi_taraf');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $st = sorgu("UPDATE duellolar SET durum = 'reddedildi', bitis = ? WHERE durum = 'bekliyor' AND davet_eden = ? AND davet_edilen = ?",
        [simdi(), $karsi, $kisiId]);
    if ($st->rowCount() === 0) {
        return '0';
    }
    sorgu("DELETE FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ? AND tip = '98'", [$kisiId, $karsi]);
    return '1';
}

/**
 * The duel ranking (RanksDuello): kisi_id, dil, token. The members of the duels over in that
 * language, the most duels won first, then the most likes their duel poems got, then the earlier
 * member; at most AKIS_SINIRI: {"poeticusers":[{isim, siir_sayi (duels won), gorulme (likes),
 * idgelen, hediye, aktifmi (the newest gift to one of his records, sonHediye)}]}, then SIRA_AYRACI
 * and the member's own place ("-" with no duel over). A bad session gets no one and "-".
 */
function getRanksDuel()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return json_encode(['poeticusers' => []]) . SIRA_AYRACI . '-';
    }
    duellolariBitir();
    $sairler = sorgu("SELECT ds.kisi_id, u.isim, SUM(d.kazanan = ds.kisi_id) AS siir_sayi,
            SUM((SELECT COUNT(*) FROM duello_begenileri WHERE siir_id = ds.id)) AS gorulme
        FROM duello_siirleri ds JOIN duellolar d ON d.id = ds.duello_id JOIN uyeler u ON u.id = ds.kisi_id
        WHERE d.durum = 'bitti' AND d.dil = ?
        GROUP BY ds.kisi_id ORDER BY siir_sayi DESC, gorulme DESC, ds.kisi_id", [post('dil', 'tr')])->fetchAll();
    return siralamaCevabi($sairler, $kisiId, '-');
}
