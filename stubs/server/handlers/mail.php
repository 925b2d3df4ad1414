<?php
// Server replacement (a stand-in for the app's own server): e-mail address and its verification code (MainActivity's menu).

/**
 * Adds the member's e-mail and mails him a code, in Turkish (addEposta) or English (addEpostaEn):
 * kisi_id, token, user_email. "0" when another member has the address, "1" when it is recorded
 * and the code is sent; "2" for a bad session (the app then does nothing).
 */
function addEposta($ingilizce = false)
{
    $kisiId = post('kisi_id');
    $eposta = trim(post('user_email'));
    if (!oturumGecerli($kisiId, post('token')) || $eposta === '') {
        return '2';
    }
    if (satir('SELECT 1 FROM uyeler WHERE eposta = ? COLLATE NOCASE AND id != ?', [$eposta, $kisiId])) {
        return '0';
    }
    sorgu("UPDATE uyeler SET eposta = ?, eposta_onay = '0' WHERE id = ?", [$eposta, $kisiId]);
    dogrulamaKoduGonder($kisiId, $eposta, $ingilizce);
    return '1';
}

function addEpostaEn()
{
    return addEposta(true);
}

/**
 * A new code for the member's recorded, not yet verified address: kisi_id, token. "1" sent;
 * anything else is shown as "too many requests" (also the answer past KOD_SINIRI_GUNLUK mails a day).
 */
function sendVerifyCodeAgain($ingilizce = false)
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '2';
    }
    $uye = satir('SELECT * FROM uyeler WHERE id = ?', [$kisiId]);
    $gonderilen = deger('SELECT COUNT(*) FROM eposta_kodlari WHERE kisi_id = ? AND tarih > ?', [$kisiId, date('Y-m-d H:i:s', time() - 86400)]);
    if ($uye['eposta'] === '' || $uye['eposta_onay'] === '1' || (int) $gonderilen >= KOD_SINIRI_GUNLUK) {
        return '0';
    }
    dogrulamaKoduGonder($kisiId, $uye['eposta'], $ingilizce);
    return '1';
}

function sendVerifyCodeAgainEn()
{
    return sendVerifyCodeAgain(true);
}

/**
 * Checks the code the member typed: kisi_id, token, verify_token. "1" when it is the newest code
 * mailed to his address (the address is then verified), "0" when not; "2" for a bad session.
 */
function verifyEposta()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '2';
    }
    $uye = satir('SELECT * FROM uyeler WHERE id = ?', [$kisiId]);
    $kod = deger('SELECT kod FROM eposta_kodlari WHERE kisi_id = ? AND eposta = ? ORDER BY id DESC LIMIT 1', [$kisiId, $uye['eposta']]);
    if ($uye['eposta'] === '' || $kod === '' || $kod !== trim(post('verify_token'))) {
        return '0';
    }
    sorgu("UPDATE uyeler SET eposta_onay = '1' WHERE id = ?", [$kisiId]);
    return '1';
}
