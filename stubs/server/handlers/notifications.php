<?php
// Server replacement (a stand-in for the app's own server): notifications: the two lists (Notiler,
// NotilerKitap) and the badge counts and account state MainActivity reads on start.

/**
 * MainActivity's menu, on start: kisi_id, token. "2" for a bad session (the app then signs out
 * and opens AcilisEkrani). Otherwise bsayi (unread notifications of Notiler's list: the book ones
 * have the books' own badge), msayi (unread messages), mailcheck ("1" when the member's e-mail is
 * verified, "0" when there is none yet or its code was not entered: the app then offers to add
 * one) and reklamCheck ("1" when the member already answered today's rewarded-video offer, "0"
 * makes the app offer it).
 */
function getBildirimEmailYeniRY()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '2';
    }
    [$kosul, $degerler] = bildirimListesi($kisiId, false);
    return [
        'bsayi' => deger("SELECT COUNT(*) FROM bildirimler b WHERE $kosul AND b.okundu = '0'", $degerler),
        'msayi' => deger("SELECT COUNT(*) FROM mesajlar WHERE alici_id = ? AND okundu = '0'", [$kisiId]),
        'mailcheck' => deger('SELECT eposta_onay FROM uyeler WHERE id = ?', [$kisiId]),
        'reklamCheck' => satir('SELECT 1 FROM video_izlemeler WHERE kisi_id = ? AND tarih >= ?', [$kisiId, date('Y-m-d 00:00:00')]) ? '1' : '0',
    ];
}

/**
 * Notiler's list, 50 a page (the first on opening, the next ones as the list is scrolled to its
 * end): kisi_id, baslangic, son, token. bildirimSayfasi() with the rows in "telrizaBegenenler":
 * likes, comments, follows and requests, room and duel requests, gifts and thanks, every code but
 * the book ones.
 */
function notilerPagingHediyeliGS()
{
    return bildirimSayfasi('telrizaBegenenler', false);
}

/**
 * NotilerKitap's list (from SiirKitaplari's bell), 50 a page: kisi_id, baslangic, son, token.
 * bildirimSayfasi() with the notifications about the member's books (KITAP_BILDIRIMLERI) in
 * "telrizaKitapBegenenler".
 */
function NotilerKitapPagingHediyeliG()
{
    return bildirimSayfasi('telrizaKitapBegenenler', true);
}
