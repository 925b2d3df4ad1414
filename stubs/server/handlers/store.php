<?php
// Server replacement (a stand-in for the app's own server): the store (TelrizaStore and its tabs,
// PremiumAl), coins, gifts (TelrizaStoreGifts, KisiSecGifts, ProfileGifts, the thanks in Notiler)
// and gift codes (HediyeKazan).
//
// Nothing here can verify a payment, so every endpoint that grants what money bought refuses; what
// coins buy (gifts) is sold for real. The catalogue is magaza_urunleri (seed.sql).

/**
 * The store's first page (TelrizaStore): kisi_id_telriza, token. {"telrizaStore":[...]}, the items
 * with a place there in order (featuring, crystal feather, handwriting, blue, no ads, +2 and +4
 * poems, unlimited poems, chat room, premium; the app names each row by its place), each as
 * magazaSatirlari() reads it. "0" for a bad session: the list stays empty.
 */
function getStoreYeniG()
{
    return magazaListesi('');
}

/** The feathers tab (TelrizaStoreTuyler), ten in order: as getStoreYeniG. */
function getTelrizaStoresTuylerG()
{
    return magazaListesi('tuy');
}

/** The colours tab (TelrizaStoreRenkler), seven in order: as getStoreYeniG. */
function getTelrizaStoresRenklerG()
{
    return magazaListesi('renk');
}

/** The fonts tab (TelrizaStoreFontlar), six in order: as getStoreYeniG. */
function getTelrizaStoresFontlarG()
{
    return magazaListesi('font');
}

/** The coin packs tab (TelrizaStoreStars), 500 to 25000 coins: as getStoreYeniG. */
function getTelrizaStoreStarsG()
{
    return magazaListesi('pcoin');
}

/** The gifts tab (TelrizaStoreGifts), fourteen in order: as getStoreYeniG. */
function getTelrizaStoreGiftsG()
{
    return magazaListesi('hediye');
}

/**
 * Likes a store item, or takes the like back (every store screen, on the heart or a long press):
 * kisi_id_telriza, hangi_siir (the item), toplam_begeni_icin_kisiidal (the shop's own account,
 * not read), token. The like is a begeniler row under the item's id, which BegenenlerAlG lists.
 * The reply is not read: "1" liked, "2" taken back, "0" refused.
 */
function begenForStoreG()
{
    $kisiId = post('kisi_id_telriza');
    $urun = post('hangi_siir');
    if (!oturumGecerli($kisiId, post('token')) || !satir('SELECT 1 FROM magaza_urunleri WHERE id = ?', [$urun])) {
        return '0';
    }
    return satirDegistir('begeniler', $urun, $kisiId) ? '1' : '2';
}

/**
 * A member saw a store item (its row came into view): kisi_id, hangi_siir, token. One view a
 * member, an okumalar row under the item's id. The reply is not read: "1" counted, "0" refused.
 */
function okumaEkleStoreG()
{
    if (!oturumGecerli(post('kisi_id'), post('token')) || !satir('SELECT 1 FROM magaza_urunleri WHERE id = ?', [post('hangi_siir')])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO okumalar (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [post('hangi_siir'), post('kisi_id'), simdi()]);
    return '1';
}

/**
 * Before buying a feather (TelrizaStore, TelrizaStoreTuyler): kisi_id, hangi_urun (no token is
 * sent). "1" when the member owns it or uses it (the app says so and stops), "0" lets the billing
 * flow start.
 */
function telrizaStoreTuyKontrol()
{
    return urunSahibiMi(post('kisi_id'), post('hangi_urun')) ? '1' : '0';
}

/** Before buying a colour (TelrizaStore, TelrizaStoreRenkler): as telrizaStoreTuyKontrol. */
function telrizaStoreRenkKontrol()
{
    return urunSahibiMi(post('kisi_id'), post('hangi_urun')) ? '1' : '0';
}

/** Before buying a font (TelrizaStore, TelrizaStoreFontlar): as telrizaStoreTuyKontrol. */
function telrizaStoreElYaziKontrol()
{
    return urunSahibiMi(post('kisi_id'), post('hangi_urun')) ? '1' : '0';
}

/**
 * Before buying ad removal (TelrizaStore): kisi_id, hangi_urun. "1" when the member owns it or is
 * premium (which removes ads too), else "0".
 */
function telrizaStoreReklamKontrol()
{
    return urunSahibiMi(post('kisi_id'), post('hangi_urun')) || premiumMu(post('kisi_id')) ? '1' : '0';
}

/** Before buying premium (TelrizaStore, PremiumAl): kisi_id, hangi_urun. "1" when premium, else "0". */
function telrizaStorePremiumKontrol()
{
    return premiumMu(post('kisi_id')) ? '1' : '0';
}

/**
 * Before buying unlimited poems (TelrizaStore): kisi_id, hangi_urun. "1" when the member owns them
 * or is premium, else "0".
 */
function telrizaStoreSinirsizKontrol()
{
    return urunSahibiMi(post('kisi_id'), post('hangi_urun')) || premiumMu(post('kisi_id')) ? '1' : '0';
}

/**
 * Before buying +2 or +4 poems a day (TelrizaStore): kisi_id, hangi_urun. They can be bought again
 * and again; "1" (the app says premium is already there) only for a premium member, else "0".
 */
function telrizaStoreSiirHakkiKontrol()
{
    return premiumMu(post('kisi_id')) ? '1' : '0';
}

/**
 * Before setting up a chat room (TelrizaStore; the room is no billing item): kisi_id, hangi_urun.
 * "1" when the member has set his room up (it has a name: see sohbet_odalari), and the app says
 * so; "0" sends him on to SohbetOdasiKur.
 */
function telrizaStoreOdaKontrol()
{
    $oda = sohbetOdasi('', post('kisi_id'));
    return $oda !== null && $oda['oda_ismi'] !== '' ? '1' : '0';
}

/**
 * Before buying featuring (TelrizaStore, first row): kisi_id, token. Grants nothing (the grant is
 * telrizaStoreOneCikarAlDevamG), it answers from oneCikarmaDurumu(): "0" when one of the member's
 * records is featured now (the app says so; also for a bad session), "2" when he owns a feature
 * right not yet used (the app says he has it), "1" lets the billing flow start.
 */
function telrizaStoreOneCikarimAlG()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))) {
        return '0';
    }
    return ['2' => '0', '0' => '2', '1' => '1'][oneCikarmaDurumu(post('kisi_id'))];
}

/**
 * The grants of what a money purchase bought, called once Play Billing reports the purchase:
 * kisi_id, hangi_urun (the item; not sent for featuring), token. Nothing here can verify a
 * payment (no purchase token is even sent), so each refuses with "0" and grants nothing. Their
 * listeners do not read the reply.
 */
function telrizaStorePcoinAlG()
{
    return '0';
}

/** See telrizaStorePcoinAlG: premium (TelrizaStore, PremiumAl) is refused. */
function telrizaStorePremiumAl()
{
    return '0';
}

/** See telrizaStorePcoinAlG: ad removal is refused. */
function telrizaStoreReklamKapamaG()
{
    return '0';
}

/** See telrizaStorePcoinAlG: unlimited poems are refused. */
function telrizaStoreSinirsizAl()
{
    return '0';
}

/** See telrizaStorePcoinAlG: a feather is refused. */
function telrizaStoreTuyAlG()
{
    return '0';
}

/** See telrizaStorePcoinAlG: a colour is refused. */
function telrizaStoreRenkAlG()
{
    return '0';
}

/** See telrizaStorePcoinAlG: a font is refused. */
function telrizaStoreElYaziAlG()
{
    return '0';
}

/** See telrizaStorePcoinAlG: featuring (TelrizaStore and the wallpaper pages: kisi_id, token) is refused. */
function telrizaStoreOneCikarAlDevamG()
{
    return '0';
}

/** See telrizaStorePcoinAlG: +2 poems a day are refused. */
function siirHakkiEkleG()
{
    return '0';
}

/** See telrizaStorePcoinAlG: +4 poems a day are refused. */
function siirHakkiEkleDortG()
{
    return '0';
}

/**
 * Whether the member has the coins for a gift (TelrizaStoreGifts, before sending it): kisi_id,
 * hangi_siir (the gift; no token is sent). "1" when his balance covers its price, else "0" (the
 * app says there are not enough coins).
 */
function checkPcoin()
{
    $fiyat = deger("SELECT deger FROM magaza_urunleri WHERE id = ? AND tur = 'hediye'", [post('hangi_siir')]);
    return $fiyat !== '' && pcoinBakiye(post('kisi_id')) >= (int) $fiyat ? '1' : '0';
}

/**
 * Sends a gift bought with coins (TelrizaStoreGifts to a preset member, KisiSecGifts to a picked
 * one): karsi_taraf, kisi_id_telriza, hangi_hediye, token. See hediyeSatinAl(). The app reads no
 * reply; "1" sent, "0" refused (also for a bad session).
 */
function hediyeyollaG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return hediyeSatinAl(post('kisi_id_telriza'), post('karsi_taraf'), post('hangi_hediye'));
}

/** A gift bought with coins for oneself (KisiSecGifts): kisi_id_telriza, hangi_hediye, token. As hediyeyollaG. */
function hediyeyollaKendineG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return hediyeSatinAl(post('kisi_id_telriza'), post('kisi_id_telriza'), post('hangi_hediye'));
}

/**
 * The member's received gifts he still holds, newest first (ProfileGifts): kisi_id, baslangic
 * (offset), son (how many; a page is at most 50), token. {"telrizaBegenenler":[{saat, hediyeid}]}
 * followed by "45567787" and the count of all of them, which the app pages by; with none (or a
 * bad session) "NOMESSAGE45567787bitti".
 */
function ProfileGiftsPagingG()
{
    $kisiId = post('kisi_id');
    $toplam = oturumGecerli($kisiId, post('token'))
        ? (int) deger("SELECT COUNT(*) FROM hediyeler WHERE alici_id = ? AND kullanildi = '0'", [$kisiId]) : 0;
    if ($toplam === 0) {
        return 'NOMESSAGE45567787bitti';
    }
    $satirlar = [];
    foreach (sorgu("SELECT hediye_id, tarih FROM hediyeler WHERE alici_id = ? AND kullanildi = '0'
            ORDER BY tarih DESC, id DESC LIMIT ? OFFSET ?",
            [$kisiId, (string) min(50, max(0, (int) post('son'))), (string) max(0, (int) post('baslangic'))]) as $h) {
        $satirlar[] = ['saat' => $h['tarih'], 'hediyeid' => $h['hediye_id']];
    }
    return json_encode(['telrizaBegenenler' => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) . '45567787' . $toplam;
}

/**
 * Sends a received gift back to whoever gave it (ProfileGifts, the row's "Kullan"):
 * kisi_id_telriza, hediyeid, saat (the row's time), token. The gift leaves the member's list and
 * reaches the giver's, with a notification, at no cost. The app reads no reply; "1" sent back,
 * "0" when the member holds no such gift.
 */
function hediyekullanG()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $h = satir("SELECT * FROM hediyeler WHERE alici_id = ? AND hediye_id = ? AND kullanildi = '0'
        ORDER BY tarih = ? DESC, id DESC LIMIT 1", [$kisiId, post('hediyeid'), post('saat')]);
    if ($h === null) {
        return '0';
    }
    db()->beginTransaction();
    sorgu("UPDATE hediyeler SET kullanildi = '1' WHERE id = ?", [$h['id']]);
    hediyeKaydet($kisiId, (string) $h['gonderen_id'], satir('SELECT * FROM magaza_urunleri WHERE id = ?', [$h['hediye_id']]));
    db()->commit();
    return '1';
}

/**
 * Thanks for a gift (Notiler, NotilerKitap: the gift notification's button): karsi_taraf (the
 * giver), kisi_id_telriza, isim, hediyeid, saat (the notification's time), token. The gift is
 * marked thanked, its notification becomes code 27 (a thanked gift), and the giver gets code 28
 * ("thanked you for your gift"). The app reads no reply; "1" thanked, "0" when there is no such
 * gift not yet thanked.
 */
function tesekkuretG()
{
    $kisiId = post('kisi_id_telriza');
    $veren = post('karsi_taraf');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $h = satir("SELECT * FROM hediyeler WHERE alici_id = ? AND gonderen_id = ? AND hediye_id = ? AND tesekkur = '0'
        ORDER BY tarih = ? DESC, id LIMIT 1", [$kisiId, $veren, post('hediyeid'), post('saat')]);
    if ($h === null) {
        return '0';
    }
    db()->beginTransaction();
    sorgu("UPDATE hediyeler SET tesekkur = '1' WHERE id = ?", [$h['id']]);
    sorgu("UPDATE bildirimler SET tip = '27' WHERE id = (SELECT b.id FROM bildirimler b JOIN magaza_urunleri m ON m.id = b.hediye_id
            WHERE b.kisi_id = ? AND b.gonderen_id = ? AND b.hediye_id = ? AND b.tip = m.bildirim ORDER BY b.tarih = ? DESC, b.id LIMIT 1)",
        [$kisiId, $veren, $h['hediye_id'], $h['tarih']]);
    bildirimEkle($veren, $kisiId, '28', '0', '', $h['hediye_id']);
    db()->commit();
    return '1';
}

/**
 * Makes the member's invitation code (HediyeKazan, "invite"): kisi_id_telriza, code (the app's
 * random number), androidid, token. A member has one code and a device makes one: asked again, the
 * member gets his code back; another member on a device that made one gets "0". A code the app
 * proposes that is taken or too short to be sent back (the app sends three digits at least) is
 * replaced. The reply is the code, which the app shares; "0" means none.
 */
function kodEkle()
{
    $kisiId = post('kisi_id_telriza');
    $cihaz = post('androidid');
    if (!oturumGecerli($kisiId, post('token')) || $cihaz === '') {
        return '0';
    }
    $kod = deger('SELECT kod FROM hediye_kodlari WHERE kisi_id = ?', [$kisiId]);
    if ($kod !== '') {
        return $kod;
    }
    if (satir('SELECT 1 FROM hediye_kodlari WHERE androidid = ?', [$cihaz])) {
        return '0';
    }
    $kod = post('code');
    while (!preg_match('/^[1-9][0-9]{2,5}$/', $kod) || satir('SELECT 1 FROM hediye_kodlari WHERE kod = ?', [$kod])) {
        $kod = (string) random_int(100, 999999);
    }
    sorgu('INSERT INTO hediye_kodlari (kod, kisi_id, androidid, tarih) VALUES (?, ?, ?, ?)', [$kod, $kisiId, $cihaz, simdi()]);
    return $kod;
}

/**
 * Uses a code someone gave (HediyeKazan, "send code"): kisi_id_telriza, code, androidid, token.
 * Both the member and the code's owner get HEDIYE_KODU_PCOIN coins. "1" done; "0" (invalid code)
 * for a bad session, an unknown code, one's own code or one made on this device, and when this
 * member or this device already used a code.
 */
function kodYolla()
{
    $kisiId = post('kisi_id_telriza');
    $cihaz = post('androidid');
    $kod = satir('SELECT * FROM hediye_kodlari WHERE kod = ?', [post('code')]);
    if (!oturumGecerli($kisiId, post('token')) || $cihaz === '' || $kod === null
        || (string) $kod['kisi_id'] === $kisiId || $kod['androidid'] === $cihaz
        || satir('SELECT 1 FROM hediye_kodu_kullanimlari WHERE kisi_id = ? OR androidid = ?', [$kisiId, $cihaz])) {
        return '0';
    }
    db()->beginTransaction();
    sorgu('INSERT INTO hediye_kodu_kullanimlari (kod, kisi_id, androidid, tarih) VALUES (?, ?, ?, ?)', [$kod['kod'], $kisiId, $cihaz, simdi()]);
    pcoinHareketi($kisiId, HEDIYE_KODU_PCOIN, 'hediye kodu ' . $kod['kod']);
    pcoinHareketi((string) $kod['kisi_id'], HEDIYE_KODU_PCOIN, 'hediye kodu ' . $kod['kod']);
    db()->commit();
    return '1';
}
